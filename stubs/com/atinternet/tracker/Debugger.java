// Stand-in for the AT Internet tracker's on-screen debugger: logs each call it gets.
package com.atinternet.tracker;

import android.util.Log;

public class Debugger {
  public static void remove() {
    Log.i("ATInternet", "Debugger.remove");
  }
}
