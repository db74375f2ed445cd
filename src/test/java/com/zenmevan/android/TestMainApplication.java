package com.zenmevan.android;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's test application for MainApplication: the JVM has no native library folder, so
 * SoLoader runs in test mode.
 */
public class TestMainApplication extends MainApplication {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    super.onCreate();
  }
}
