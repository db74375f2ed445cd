package com.zenmevan.android.nativeModule.batch;

import android.content.Context;

import com.batch.android.Batch;

/**
 * Batch SDK set-up.
 */
public class BatchHelper {

  /**
   * Gives the Batch SDK its API key. Call it before Batch's lifecycle helper is registered.
   */
  public static void configureBatch(Context context, String apiKey) {
    Batch.start(apiKey);
  }
}
