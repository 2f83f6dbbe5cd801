package com.dorvavo.magclonerbase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the build type is debug or not. */
  public static final boolean DEBUG = false;
  /** The application id. */
  public static final String APPLICATION_ID = "com.dorvavo.homefarmer";
  /** The build type. */
  public static final String BUILD_TYPE = "release";
  /** The flavor name. */
  public static final String FLAVOR = "googleHomefarmermagazine";
  public static final String FLAVOR_platform = "google";
  public static final String FLAVOR_title = "homefarmermagazine";
  /** The version name. */
  public static final String VERSION_NAME = "4.21.0";
  /** The version code. */
  public static final int VERSION_CODE = 10001;
}
