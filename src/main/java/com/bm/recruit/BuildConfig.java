package com.bm.recruit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bm.recruit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youlanwang";
  public static final int VERSION_CODE = 12110;
  public static final String VERSION_NAME = "1.2.11";
  public static final boolean LOG_DEBUG = false;
}
