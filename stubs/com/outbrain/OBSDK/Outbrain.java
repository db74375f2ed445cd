// Stand-in for the Outbrain SDK: logs each call it gets.
package com.outbrain.OBSDK;

import android.content.Context;
import android.util.Log;

public class Outbrain {
  private static final String TAG = "Outbrain";

  public static void register(Context context, String appKey) throws OutbrainException {
    Log.i(TAG, "register partnerKey=" + appKey);
  }

  public static void setTestMode(boolean testMode) {
    Log.i(TAG, "setTestMode " + testMode);
  }

  public static void testRTB(boolean testRTB) {
    Log.i(TAG, "testRTB " + testRTB);
  }
}
