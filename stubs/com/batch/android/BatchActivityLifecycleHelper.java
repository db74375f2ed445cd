// Stand-in for the Batch SDK's activity lifecycle helper: logs each activity event it gets.
package com.batch.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * This stub only logs each event; the SDK's own helper passes them on to Batch, which this one
 * never calls.
 */
public class BatchActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
  private static void log(String event, Activity activity) {
    Log.i("BatchLifecycle", event + " " + activity.getLocalClassName());
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    log("created", activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    log("started", activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    log("resumed", activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    log("paused", activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    log("stopped", activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    log("saveInstanceState", activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    log("destroyed", activity);
  }
}
