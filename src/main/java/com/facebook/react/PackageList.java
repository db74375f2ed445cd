package com.facebook.react;

import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * What React Native's autolinking generates for the app: the core package, which takes the
 * MainPackageConfig, then the packages of the linked native libraries.
 */
public class PackageList {
  private final MainPackageConfig mConfig;

  public PackageList(ReactNativeHost reactNativeHost, MainPackageConfig config) {
    mConfig = config;
  }

  public List<ReactPackage> getPackages() {
    List<ReactPackage> packages = new ArrayList<>();
    packages.add(new MainReactPackage(mConfig));
    return packages;
  }
}
