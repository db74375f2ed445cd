package com.zenmevan.android.nativeModule.dfp;

/**
 * The app's one record of whether the user accepted the ad consent; false until something sets it.
 */
public class DFPConsentHelper {

  private static final DFPConsentHelper sInstance = new DFPConsentHelper();

  public boolean acceptedConsent = false;

  public static DFPConsentHelper getInstance() {
    return sInstance;
  }
}
