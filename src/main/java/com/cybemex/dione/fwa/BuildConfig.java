package com.cybemex.dione.fwa;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.cybemex.dione.fwa";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_VERSION = "1.13.15";

  public static final String BUILD_COMMIT_ID = "61c5555a";

  public static final String SDK_API_VER = "2";

  public static final String BUILD_DATE = "2025-02-04T22:49:01Z";

  public static final String FLAVOR = "homeapp";
}
