package com.zenmevan.android.nativeModule.batch;

import com.facebook.react.ReactPackage;

/**
 * No native module or view of this package is in this code, so it gives none.
 */
public class NotificationsPackage implements ReactPackage {
}
