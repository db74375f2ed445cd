/*
 * Registers one view manager, for the interstitial ad view, with React Native; native modules stay
 * at the interface's empty default.
 */
package com.zenmevan.android.nativeModule.ads;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the "GenericInterstitialAd" view; no native modules.
 */
public class RNGenericAdPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A new manager is made on each call, and the returned list cannot be changed.
        return Collections.<ViewManager>singletonList(new RNGenericAdInterstitialViewManager());
    }
}
