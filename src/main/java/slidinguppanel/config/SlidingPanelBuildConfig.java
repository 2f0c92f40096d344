/*
 * Holds compile-time constants for a release build: debugging off, no flavor, and a fixed version
 * code and name.
 */
package slidinguppanel.config;

public final class SlidingPanelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sothree.slidinguppanel.library";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "3.4.0";
}
