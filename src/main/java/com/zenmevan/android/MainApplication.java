/*
 * Sets up the application process. It installs multidex and builds a React Native host whose JS
 * entry is "index". The host's package list is the autolinked packages plus the app's own native
 * packages, all sharing a Fresco image pipeline limited by a custom bitmap memory cache supplier.
 * onCreate loads native libraries and creates the React instance manager. It then configures Batch
 * push with the production key, registers Outbrain, and sets the Smart ad SDK's site id.
 * Two-argument receiver registrations made through this object are always turned into not-exported
 * registrations.
 */
package com.zenmevan.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.batch.android.BatchActivityLifecycleHelper;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.soloader.SoLoader;
import com.outbrain.OBSDK.Outbrain;
import com.outbrain.OBSDK.OutbrainException;
import com.smartadserver.android.library.util.SASConfiguration;
import com.zenmevan.android.nativeModule.ImageSequence.RCTImageSequencePackage;
import com.zenmevan.android.nativeModule.ads.RNGenericAdPackage;
import com.zenmevan.android.nativeModule.appsettings.AppSettingsPackage;
import com.zenmevan.android.nativeModule.batch.BatchHelper;
import com.zenmevan.android.nativeModule.batch.NotificationsPackage;
import com.zenmevan.android.nativeModule.cache.CachePackage;
import com.zenmevan.android.nativeModule.digiteka.RNDigitekaPackage;
import com.zenmevan.android.nativeModule.milibris.RNMilibrisPackage;
import com.zenmevan.android.nativeModule.orientation.OrientationPackage;
import com.zenmevan.android.nativeModule.outbrain.RNOutbrainPackage;
import com.zenmevan.android.nativeModule.rate.RNRatePackage;
import com.zenmevan.android.nativeModule.teads.RNTeadsPackage;
import com.zenmevan.android.nativeModule.tracking.TrackingPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // This must run in attachBaseContext, before any class from a secondary dex file is loaded.
    MultiDex.install(this);
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    // Both branches pass RECEIVER_NOT_EXPORTED, so a receiver registered this way receives
    // broadcasts only from this app or the system.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Flag is required on target of SDK 34 and compileSdk of 34
        return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
        return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
  }

  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          // Developer support follows BuildConfig.DEBUG, which is false in this release build, so
          // the bundled JS is used rather than a packager.
          return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          // Initialize Fresco Config
          Context context = getApplicationContext();
          // The config goes into MainPackageConfig, so the main React package loads images with
          // these bitmap cache limits.
          ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                  .setBitmapMemoryCacheParamsSupplier(
                          new CustomBitmapMemoryCacheParamsSupplier(context)
                  )
                  .build();

          // Config for React Native
          MainPackageConfig packageConfig = new MainPackageConfig.Builder().setFrescoConfig(config).build();
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this, packageConfig).getPackages();
          // Packages that cannot be autolinked yet can be added manually here, for example:
          packages.add(new NotificationsPackage());
          // These manually added packages must not also be autolinked, or their modules would be
          // registered twice.
          packages.add(new TrackingPackage());
          packages.add(new RNMilibrisPackage());
          packages.add(new RNTeadsPackage());
          packages.add(new RNOutbrainPackage());
          packages.add(new RNDigitekaPackage());
          packages.add(new CachePackage());
          packages.add(new AppSettingsPackage());
          packages.add(new RNGenericAdPackage());
          packages.add(new OrientationPackage());
          packages.add(new RNRatePackage());
          packages.add(new RCTImageSequencePackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    // The production Batch key is read from resources and passed to BatchHelper below.
    String key = getResources().getString(R.string.batch_api_key_prod);

    super.onCreate();
    // SoLoader must be initialised before the React instance manager is created on the next line.
    SoLoader.init(this, /* native exopackage */ false);
    // Calling getReactInstanceManager creates the manager here; that calls getPackages, so the
    // Fresco config is built during onCreate.
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

    // Batch is configured before the lifecycle helper is registered, so activity callbacks run
    // against a configured SDK.
    BatchHelper.configureBatch(this.getBaseContext(), key);
    registerActivityLifecycleCallbacks(new BatchActivityLifecycleHelper());

    // An OutbrainException is swallowed, so start-up continues even if registration fails.
    try {
      Outbrain.register(this, getResources().getString(R.string.outbrain_api_key));
      // Test mode and RTB testing are both turned off for live traffic.
      Outbrain.setTestMode(false);
      Outbrain.testRTB(false);
    } catch(OutbrainException e) {
    }

    SASConfiguration sharedInstance = SASConfiguration.getSharedInstance();
    // This is the same site id resource that SmartHelper.getSiteId reads when building ad
    // placements.
    sharedInstance.configure(this, getResources().getInteger(R.integer.smart_site_id));
  }

  /**
   * No-op: Flipper is not set up in this build.
   */
  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }
}
