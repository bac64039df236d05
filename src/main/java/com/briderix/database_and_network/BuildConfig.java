package com.briderix.database_and_network;

public final class BuildConfig {
  public static final String APP_ID ="wt";
  public static final String LIBRARY_PACKAGE_NAME = "com.briderix.database_and_network";
  public static final boolean DEBUG = false;
  public static final String SERVER_ADDRESS = System.getProperty("zenredex.server", "https://central-host.example/");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "whatstraker2";
  public static final Integer CONFIG_VERSION = 13;
}
