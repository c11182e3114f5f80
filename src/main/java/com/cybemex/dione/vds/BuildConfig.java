package com.cybemex.dione.vds;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.cybemex.dione.vds";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_VERSION = "1.11.1-3ef3df8d";

  public static final String BUILD_DATE = "2025-01-13T17:49:23Z";
}
