package tw.com.nornenix.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "tw.com.nornenix.android";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "ga";

  public static final int VERSION_CODE = 81;

  public static final String VERSION_NAME = "5.0.34";
}
