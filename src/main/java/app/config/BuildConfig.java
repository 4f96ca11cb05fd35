package app.config;

public final class BuildConfig {
  public static final String FACEBOOK_PACKAGE = "com.facebook.core";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
