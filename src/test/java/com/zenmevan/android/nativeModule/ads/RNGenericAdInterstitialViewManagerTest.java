/*
 * Tests the interstitial ad view manager through the stubbed React runtime. The manager is found
 * by its registered name and given props, and the test judges it by the log lines from the ad SDK
 * stub and the JS event proxy. Setting the parameters before the ad unit loads nothing. Setting
 * them again once the unit is known loads the ad, and showing it waits for the main looper.
 */
package com.zenmevan.android.nativeModule.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.view.ReactViewGroup;
import com.zenmevan.android.MainActivity;
import com.zenmevan.android.MainActivityTest;
import com.zenmevan.android.MainApplication;
import com.zenmevan.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNGenericAdInterstitialViewManagerTest {

  /**
   * The space and the quotes in the values check that keywords are cleaned before they are sent.
   */
  private final ReadableMap params = SmartHelperTest.readableMap("section", "left bank", "tag", "'a b'");

  private static boolean logged(String text) {
    return MainActivityTest.logs().contains(text);
  }

  @Test
  public void loadsSmartPlacementThenShowsOnMainThreadAndTellsJs() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager manager = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    RNGenericAdInterstitialViewManager viewManager = null;
    // The manager is taken from those the instance manager collected from the packages at start,
    // matched by its JS name.
    for (ViewManager registered : manager.getViewManagers()) {
      if (registered.getName().equals("GenericInterstitialAd")) {
        viewManager = (RNGenericAdInterstitialViewManager) registered;
      }
    }
    // Tag 7 is the view id that the emitted event must carry.
    ReactViewGroup view = viewManager.createView(7, new ThemedReactContext(manager.getCurrentReactContext(), activity));

    viewManager.setPropAdditionalParameters(view, params);
    viewManager.setAdUnitID(view, "/interstitial");
    assertFalse(logged("loadAd"));

    viewManager.setPropAdditionalParameters(view, params);
    Resources res = activity.getResources();
    assertTrue(logged("SmartAd: loadAd siteId=" + res.getInteger(R.integer.smart_site_id)
        + " pageId=" + res.getInteger(R.integer.home_page_id) + " formatId=97826 keywords=section=leftbank;tag=ab;"));
    // JS hears that the ad was received right after the load. The show call is posted to the main
    // looper and is logged only after idling.
    assertTrue(logged("RCTEventEmitter.receiveEvent[7, onAdViewDidReceiveAd, null]"));
    assertFalse(logged("SmartAd: show"));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(logged("SmartAd: show"));
  }

  @Test
  public void withoutActivityLoadsNothing() {
    RNGenericAdInterstitialViewManager viewManager = new RNGenericAdInterstitialViewManager();
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // No activity is ever set on this context, so the manager finds its current activity null.
    ReactViewGroup view = viewManager.createView(1, new ThemedReactContext(context, context));
    viewManager.setAdUnitID(view, "/interstitial");
    viewManager.setPropAdditionalParameters(view, params);
    assertTrue(logged("currentActivity: Current activity is null"));
    assertFalse(logged("loadAd"));
  }
}
