package it.hype.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.hype.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleCustomer";
  public static final int VERSION_CODE = 872;
  public static final String VERSION_NAME = "7.9.0";
  // Field from product flavor: customer
  public static final String FLAVOR_app = "customer";
  // Field from product flavor: google
  public static final String FLAVOR_env = "google";
}
