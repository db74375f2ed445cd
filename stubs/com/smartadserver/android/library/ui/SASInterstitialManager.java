// Stand-in for the Smart Display SDK's interstitial: logs the placement it loads, shows and destroys, and
// reports each load to its listener as a loaded ad.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.Log;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;

/**
 * Logs its placement on each call, and loadAd marks the ad ready and reports it loaded at once,
 * never failing, unlike the real SDK, which loads over the network and can report failure.
 */
public class SASInterstitialManager {
  private static final String TAG = "SmartAd";

  public interface InterstitialListener {
    void onInterstitialAdLoaded(SASInterstitialManager interstitialManager, SASAdElement adElement);

    void onInterstitialAdFailedToLoad(SASInterstitialManager interstitialManager, Exception e);
  }

  private final SASAdPlacement mPlacement;
  private InterstitialListener mListener;
  private SASAdStatus mAdStatus = SASAdStatus.NOT_AVAILABLE;

  public SASInterstitialManager(Context context, SASAdPlacement placement) {
    mPlacement = placement;
  }

  public void setInterstitialListener(InterstitialListener listener) {
    mListener = listener;
  }

  public SASAdStatus getAdStatus() {
    return mAdStatus;
  }

  public void loadAd() {
    Log.i(TAG, "loadAd " + mPlacement);
    mAdStatus = SASAdStatus.READY;
    mListener.onInterstitialAdLoaded(this, new SASAdElement());
  }

  public void show() {
    Log.i(TAG, "show " + mPlacement);
  }

  public void onDestroy() {
    Log.i(TAG, "onDestroy " + mPlacement);
  }
}
