package com.cybemex.dione.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.cybemex.dione.common";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_VERSION = "1.11.0-c00a2618";

  public static final String BUILD_DATE = "2025-01-16T18:22:20Z";
}
