// Stand-in for React Native's ReactInstanceManager. No JS engine runs on the JVM: the React context
// is made for the running activity and each package is asked for its native modules and view
// managers, as at a real start, but no bundle is loaded.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Application mApplication;
  private final List<ReactPackage> mPackages;
  private final String mJSMainModulePath;
  private final boolean mUseDeveloperSupport;
  private final List<ViewManager> mViewManagers = new ArrayList<>();
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages,
      String jsMainModulePath, boolean useDeveloperSupport) {
    mApplication = application;
    mPackages = packages;
    mJSMainModulePath = jsMainModulePath;
    mUseDeveloperSupport = useDeveloperSupport;
  }

  public List<ReactPackage> getPackages() {
    return mPackages;
  }

  public String getJSMainModulePath() {
    return mJSMainModulePath;
  }

  public boolean getDevSupportEnabled() {
    return mUseDeveloperSupport;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public List<ViewManager> getViewManagers() {
    return mViewManagers;
  }

  void attachRootView(ReactRootView rootView) {
    if (mCurrentReactContext == null) {
      mCurrentReactContext = new ReactApplicationContext(mApplication);
      for (ReactPackage reactPackage : mPackages) {
        reactPackage.createNativeModules(mCurrentReactContext);
        mViewManagers.addAll(reactPackage.createViewManagers(mCurrentReactContext));
      }
    }
    mCurrentReactContext.setCurrentActivity((Activity) rootView.getContext());
    Log.i("ReactNative", "Running \"" + rootView.getJSModuleName() + "\" from " + mJSMainModulePath
        + " with " + mPackages.size() + " packages");
  }
}
