package com.zenmevan.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.charentelibre.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cl";
  public static final int VERSION_CODE = 801000007;
  public static final String VERSION_NAME = "8.0.1";
  public static final String didomi_api_key = "YOUR_DIDOMI_API_KEY";
  public static final String didomi_notice_id = "YOUR_DIDOMI_NOTICE_ID";
}
