// Stand-in for react-native-splash-screen: a plain dialog over the activity until hide().
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

/**
 * Shows an empty themed dialog rather than the library's launch layout, and hide dismisses it if
 * it is showing.
 */
public class SplashScreen {
  private static Dialog mSplashDialog;

  public static void show(Activity activity, boolean fullScreen) {
    mSplashDialog = new Dialog(activity, fullScreen
        ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
    mSplashDialog.show();
  }

  public static void hide(Activity activity) {
    if (mSplashDialog != null && mSplashDialog.isShowing()) {
      mSplashDialog.dismiss();
    }
  }
}
