/*
 * Gives React Native a view named GenericInterstitialAd that draws nothing itself but loads and
 * shows a full-screen Smart interstitial ad. Setting the additionalParameters prop starts a load
 * only if adUnitID is already set, so adUnitID must arrive first. The placement always uses
 * SmartHelper's site id, the HOME page id and the INTERSTITIAL format id, with keyword targeting
 * built from the parameters. adUnitID only decides whether a load happens. When an ad loads, the
 * onAdViewDidReceiveAd direct event is sent to the view and the ad is shown on the main thread.
 */
package com.zenmevan.android.nativeModule.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.ui.SASInterstitialManager;
import com.zenmevan.android.nativeModule.dfp.DFPConsentHelper;

import java.util.Map;

public class RNGenericAdInterstitialViewManager extends SimpleViewManager<ReactViewGroup> {

    private static final String TAG = "RNGenericAdInterstitialViewManager";
    public static final String REACT_CLASS = "GenericInterstitialAd";
    public static final String PROP_AD_UNIT_ID = "adUnitID";
    public static final String PROP_ADDITIONAL_PARAMETERS = "additionalParameters";

    private static final String INTERSTITIAL_AD_EVENT_LOADED = "onAdViewDidReceiveAd";

    /**
     * Every name in this array is exported as a direct event whose JS registration name is the
     * same string.
     */
    private static final String[] nativeAdEventProps = {
            INTERSTITIAL_AD_EVENT_LOADED,
    };

    /**
     * These fields are overwritten by each createViewInstance, so with several views on screen,
     * events and loads use the most recent view and context.
     */
    private ReactViewGroup mReactViewGroup;
    private ThemedReactContext mThemedReactContext;
    private RCTEventEmitter mEventEmitter;
    private ReadableMap additionalParameters = null;
    private String adUnitID = null;
    private Callback onAdViewDidReceiveAd;
    private SmartHelper smartHelper;
    private SASInterstitialManager interstitialManager;

    @Override
    protected ReactViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
        ReactViewGroup adContainer =  new ReactViewGroup(reactContext);

        mThemedReactContext = reactContext;
        // The emitter sends events to a view by its React tag, which sendEvent takes from
        // mReactViewGroup.
        mEventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        mReactViewGroup = adContainer;
        // SmartHelper reads its ids from the resources of this React context.
        smartHelper = new SmartHelper(reactContext);

        return adContainer;
    }

   @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        for (String eventName : nativeAdEventProps) {
            // For example, "onAdViewDidReceiveAd" maps to {registrationName:
            // "onAdViewDidReceiveAd"}, so JS listens through a prop with that name.
            builder.put(eventName, MapBuilder.of("registrationName", eventName));
        }
        return builder.build();
    }

    @ReactProp(name = PROP_AD_UNIT_ID)
    public void setAdUnitID(ReactViewGroup view, String adUnitID) {
        // The value is only stored; setting adUnitID after the parameters does not load an ad
        // until the parameters are set again.
        this.adUnitID = adUnitID;
        Log.i("Interstitial adUnitID",   String.valueOf(adUnitID));
    }

    @ReactProp(name = PROP_ADDITIONAL_PARAMETERS)
    public void setPropAdditionalParameters(ReactViewGroup view, ReadableMap additionalParameters) {
        this.additionalParameters = additionalParameters;

        Log.i("Interstitial set params",   String.valueOf(additionalParameters));
        Log.i("Interstitial set params",   String.valueOf(this.adUnitID));

        // Both props must be non-null; a null map from JS clears the stored parameters and skips
        // loading.
        if(this.additionalParameters !=null && this.adUnitID !=null) {
            this.loadInterstitialAd(this.adUnitID, this.additionalParameters);
        }
    }

    private void sendEvent(String eventName, @Nullable WritableMap params) {
        // The target is always the latest created view, not the view whose props triggered the
        // load.
        mEventEmitter.receiveEvent(
                mReactViewGroup.getId(),
                eventName,
                params);
    }

    private void loadInterstitialAd(String currentAdUnitID, ReadableMap currentAdditionalParameters) {
        DFPConsentHelper acceptanceHelper = DFPConsentHelper.getInstance();

        // Both consent states currently load the Smart interstitial
        if(!acceptanceHelper.acceptedConsent) {
            loadSmartInterstitialAd(currentAdUnitID, currentAdditionalParameters);
        } else {
            loadSmartInterstitialAd(currentAdUnitID, currentAdditionalParameters);
        }
    }

    private void loadSmartInterstitialAd(String currentAdUnitID, ReadableMap currentAdditionalParameters) {

        try {

            // smartHelper is null only before createViewInstance has run.
            if(currentAdditionalParameters !=null && this.smartHelper !=null) {
                int siteId = this.smartHelper.getSiteId();
                // The interstitial always uses the HOME page id, whatever the page is.
                int pageId = this.smartHelper.getPageId(SmartHelper.AdPosition.HOME);
                // INTERSTITIAL has no case of its own in getFormatId and takes its default id.
                int formatId = this.smartHelper.getFormatId(SmartHelper.AdFormat.INTERSTITIAL);

                // For example, parameters {section: "news"} give the keyword string
                // "section=news;".
                String keywordTargeting = this.smartHelper.getKeywordTargeting(currentAdditionalParameters);
                SASAdPlacement placement = new SASAdPlacement(siteId, pageId, formatId, keywordTargeting);

                // in interstitial mode, instanciate a SASInterstitialManager
                Activity currentActivity = this.mThemedReactContext.getCurrentActivity();

                // Without an activity attached to the React context, nothing is loaded and no
                // event reaches JS.
                if (currentActivity != null) {
                    final SASInterstitialManager mInterstitialManager = new SASInterstitialManager(currentActivity, placement);
                    // Only the latest interstitial is kept: the one it replaces is destroyed.
                    if (this.interstitialManager != null) {
                        this.interstitialManager.onDestroy();
                    }
                    this.interstitialManager = mInterstitialManager;

                    // set an interstitial listener to know the different states of the interstitial
                    mInterstitialManager.setInterstitialListener(new SASInterstitialManager.InterstitialListener() {
                        @Override
                        public void onInterstitialAdLoaded(SASInterstitialManager sasInterstitialManager, SASAdElement sasAdElement) {
                            Log.i("Sample", "Interstitial loading completed");
                            // The event has a null payload and is sent before the show attempt,
                            // whether or not the show succeeds.
                            sendEvent(INTERSTITIAL_AD_EVENT_LOADED, null);

                            // Interstitial has been loaded properly, it can be now shown.
                            // show the interstitial on the UI thread
                            SASAdStatus adStatus = mInterstitialManager.getAdStatus();
                            // A show is posted even while the status is LOADING; any other status
                            // skips the show.
                            if (adStatus == SASAdStatus.READY || adStatus == SASAdStatus.LOADING) {
                                // The show is posted to the main looper because this callback is
                                // not guaranteed to run on the UI thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @SuppressLint("RestrictedApi")
                                    @Override
                                    public void run() {
                                        mInterstitialManager.show();
                                    }
                                });
                            }

                        }

                        @Override
                        public void onInterstitialAdFailedToLoad(@NonNull SASInterstitialManager sasInterstitialManager, @NonNull Exception e) {
                            // A failure is only logged; JS gets no event, so from JS it looks the
                            // same as a load still in progress.
                            Log.i("Sample", "Interstitial loading failed (" + e.getMessage() + ")");
                        }

                        public void onInterstitialAdShown(@NonNull SASInterstitialManager sasInterstitialManager) {
                            Log.i("Sample", "Interstitial was shown");
                        }

                        public void onInterstitialAdFailedToShow(@NonNull SASInterstitialManager sasInterstitialManager, @NonNull Exception e) {
                            Log.i("Sample", "Interstitial failed to show (" + e.getMessage() + ")");
                        }

                        public void onInterstitialAdClicked(@NonNull SASInterstitialManager sasInterstitialManager) {
                            Log.i("Sample", "Interstitial was clicked");
                        }

                        // A dismissal is only logged; the manager stays in the field until the
                        // next load destroys it.
                        public void onInterstitialAdDismissed(@NonNull SASInterstitialManager sasInterstitialManager) {
                            Log.i("Sample", "Interstitial was dismissed");
                        }

                        public void onInterstitialAdVideoEvent(@NonNull SASInterstitialManager sasInterstitialManager, int i) {
                            Log.i("Sample", "Video event " + i + " was triggered on Interstitial");
                        }
                    });

                    // load the interstitial
                    mInterstitialManager.loadAd();
                } else {
                    Log.e("currentActivity", "Current activity is null, cannot create SASInterstitialManager");
                }

            } else {
                // This branch also runs when smartHelper is null, despite the message.
                Log.e("loadSmartInterstitialAd", "additionalParameters is null");
            }
        } catch(Exception e) {
            // Exceptions from building the placement or from the SDK calls are logged and not
            // passed on to JS.
            Log.e("loadSmartInterstitialAd", String.valueOf(e));
        }
    }

    @Override
    public void onDropViewInstance(ReactViewGroup view) {
        // Dropping the view does not destroy interstitialManager; only a later load replaces and
        // destroys it.
        super.onDropViewInstance(view);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
