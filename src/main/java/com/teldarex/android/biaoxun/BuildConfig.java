package com.teldarex.android.biaoxun;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldarex.android.biaoxun";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "46304139313331";
  public static final int VERSION_CODE = 160650;
  public static final String VERSION_NAME = "16.06.50";
}
