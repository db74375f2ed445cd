// Stand-in for the Smart Display SDK's configuration: logs the site id it is given.
package com.smartadserver.android.library.util;

import android.content.Context;
import android.util.Log;

public class SASConfiguration {
  private static final SASConfiguration sSharedInstance = new SASConfiguration();

  public static SASConfiguration getSharedInstance() {
    return sSharedInstance;
  }

  public void configure(Context context, int siteId) {
    Log.i("SmartAd", "configure siteId=" + siteId);
  }
}
