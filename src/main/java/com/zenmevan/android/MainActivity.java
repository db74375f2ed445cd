/*
 * Hosts the React Native component "sud_ouest_mobile_app" and passes lifecycle and intent events
 * to the Batch SDK. On each start it checks a boolean flag in a private preferences file; when the
 * flag is set, it deletes PDF files from the app's internal files directory and then clears the
 * flag. Configuration changes are broadcast again as an intent, and the default back action moves
 * the task to the background instead of finishing the activity.
 */
package com.zenmevan.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.atinternet.tracker.Debugger;
import com.batch.android.Batch;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // Only root view creation is overridden: the root is wrapped in a gesture-handler-enabled
    // view, and the delegate inherits everything else.
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected ReactRootView createRootView() {
        return new RNGestureHandlerEnabledRootView(MainActivity.this);
      }
    };
  }

  /**
   * Name of the private preferences file that holds the clean-up flag read in onStart and reset in
   * removeAllPdfFiles.
   */
  private static final String MILIBRIS_PREFERENCES = "MILIBRIS_PREFERENCES";
  private static final String MILIBRIS_CLEAN_KEY = "MILIBRIS_CLEAN_KEY";

  private SharedPreferences getMilibrisPreferences() {
    return this.getSharedPreferences(
        MILIBRIS_PREFERENCES, Context.MODE_PRIVATE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    Batch.onStart(this);
    try {
      SharedPreferences prefs = getMilibrisPreferences();
      // A missing key reads as false, so no files are deleted until the flag has been stored as
      // true.
      if(prefs != null && prefs.getBoolean(MILIBRIS_CLEAN_KEY, false)) {
        removeAllPdfFiles();
      }
    } catch(Exception e) {
      // Any failure here is only logged, so a failed clean-up never stops the activity from
      // starting.
      Log.e("Error in onStart: ", String.valueOf(e));
    }
  }

  @Override
  protected void onStop() {
    Debugger.remove();
    Batch.onStop(this);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    Batch.onDestroy(this);
    super.onDestroy();
    moveTaskToBack(true);
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    // Runs when JS does not handle the back press; the task goes to the background, so the
    // activity and its JS state stay alive.
    moveTaskToBack(true);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    // Receivers must register for this exact action string; the new Configuration travels in the
    // "newConfig" extra.
    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", configuration);
    this.sendBroadcast(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash is shown before super.onCreate, so it is up while React starts loading.
    SplashScreen.show(this, true);
    super.onCreate(savedInstanceState);
    // The hardware-acceleration flag is set only above API 19.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
  }

  @Override
  protected void onPause() {
    // The splash is hidden whenever the activity pauses, in case JS has not hidden it yet.
    SplashScreen.hide(this);
    super.onPause();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    Batch.onNewIntent(this, intent);
  }

  @Override
  protected String getMainComponentName() {
    return "sud_ouest_mobile_app";
  }

   /*
    * Delete all PDF files from the files directory.
    */

  private void removeAllPdfFiles() {
    try {
      File filesDir = this.getFilesDir();
      if (filesDir.isDirectory()) {
        String[] fileNames = filesDir.list();
        if (fileNames != null) {
          for (String fileName : fileNames) {
            // Only lowercase ".pdf" and uppercase ".PDF" match, so a file named "issue.Pdf" is
            // kept.
            if (fileName != null && (fileName.endsWith(".pdf") || fileName.endsWith(".PDF"))) {
              // The result of delete() is ignored; a file that cannot be deleted stays, and the
              // flag is still cleared below.
              new File(filesDir, fileName).delete();
            }
          }
        }
      }
      // The flag is reset only after the loop finishes, so if an exception is thrown first the
      // flag stays true and the scan runs again on the next start.
      SharedPreferences prefs = getMilibrisPreferences();
      if (prefs != null) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(MILIBRIS_CLEAN_KEY, false);
        // commit() writes synchronously, so the cleared flag is on disk before onStart returns.
        editor.commit();
      }
    } catch (Exception e) {
      Log.e("MainActivity", "Error in removeAllPdfFiles: " + e.getMessage(), e);
    }
  }
}
