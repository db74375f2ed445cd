// Stand-in for React Native's ReactActivityDelegate: on create, starts the main component in the
// root view that createRootView() gives and sets that view as the activity's content.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(mActivity);
  }

  protected void onCreate(Bundle savedInstanceState) {
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(
        ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager(),
        mMainComponentName);
    mActivity.setContentView(rootView);
  }
}
