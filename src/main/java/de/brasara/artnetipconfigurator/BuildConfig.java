package de.brasara.artnetipconfigurator;

/**
 * Automatically generated class to provide compile-time information about this module.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.brasara.artnetipconfigurator";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.0.0.0";
  public static final int VERSION_CODE = 500;
}
