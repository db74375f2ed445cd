// Stand-in for the Batch push SDK: logs each call it gets.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class Batch {
  private static final String TAG = "Batch";

  /**
   * This stub only logs the key; the Batch SDK itself starts with it.
   */
  public static void start(String apiKey) {
    Log.i(TAG, "start apiKey=" + apiKey);
  }

  public static void onStart(Activity activity) {
    Log.i(TAG, "onStart " + activity.getLocalClassName());
  }

  public static void onStop(Activity activity) {
    Log.i(TAG, "onStop " + activity.getLocalClassName());
  }

  public static void onDestroy(Activity activity) {
    Log.i(TAG, "onDestroy " + activity.getLocalClassName());
  }

  public static void onNewIntent(Activity activity, Intent intent) {
    Log.i(TAG, "onNewIntent " + activity.getLocalClassName() + " " + intent);
  }
}
