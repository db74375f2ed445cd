package com.zenmevan.android;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Fresco's bitmap memory cache limits, worked out from the heap that the device gives the app (the
 * activity manager's memory class): an eighth of it for the cache, a quarter of that for the
 * eviction queue.
 */
public class CustomBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

  private static final int MAX_CACHE_ENTRIES = 128;

  private final ActivityManager mActivityManager;

  public CustomBitmapMemoryCacheParamsSupplier(Context context) {
    mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
  }

  @Override
  public MemoryCacheParams get() {
    int maxCacheSize = mActivityManager.getMemoryClass() * (ByteConstants.MB / 8);
    return new MemoryCacheParams(
        maxCacheSize,
        MAX_CACHE_ENTRIES,
        maxCacheSize / 4,
        Integer.MAX_VALUE,
        Integer.MAX_VALUE);
  }
}
