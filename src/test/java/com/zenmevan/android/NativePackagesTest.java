/*
 * Checks how MainApplication's ReactNativeHost sets up React Native and how Fresco's bitmap cache
 * is sized. The first test reads the package order, dev support and entry module from the instance
 * manager. The second fixes the device's memory class and reads the resulting limits back from
 * Fresco's pipeline.
 */
package com.zenmevan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativePackagesTest {

  @Test
  public void hostBuildsOneInstanceManagerFromCoreThenNamedPackages() {
    ReactNativeHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
    ReactInstanceManager manager = host.getReactInstanceManager();
    // The manager is built on first use and then reused.
    assertSame(manager, host.getReactInstanceManager());
    StringBuilder names = new StringBuilder();
    for (ReactPackage reactPackage : manager.getPackages()) {
      names.append(reactPackage.getClass().getSimpleName()).append(' ');
    }
    // The core package comes first, then the app's packages in the exact order the host lists
    // them. Any reorder or addition breaks this string, which ends with a space.
    assertEquals("MainReactPackage NotificationsPackage TrackingPackage RNMilibrisPackage RNTeadsPackage"
        + " RNOutbrainPackage RNDigitekaPackage CachePackage AppSettingsPackage RNGenericAdPackage"
        + " OrientationPackage RNRatePackage RCTImageSequencePackage ", names.toString());
    assertEquals(BuildConfig.DEBUG, manager.getDevSupportEnabled());
    assertEquals("index", manager.getJSMainModulePath());
  }

  @Test
  public void frescoUsesBitmapCacheLimitsWorkedOutFromDeviceMemory() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(256);
    Robolectric.buildActivity(MainActivity.class).setup();

    MemoryCacheParams used = ImagePipelineFactory.getInstance().getBitmapCountingMemoryCache().getMemoryCacheParams();
    // With a 256 MB memory class, the cache gets 256 × MB/8 = 32 MB and the eviction queue a
    // quarter of that, 8 MB; entries stay at 128.
    assertEquals(32 * ByteConstants.MB, used.maxCacheSize);
    assertEquals(128, used.maxCacheEntries);
    assertEquals(8 * ByteConstants.MB, used.maxEvictionQueueSize);
  }
}
