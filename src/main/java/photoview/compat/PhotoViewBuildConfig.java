/*
 * Holds compile-time constants for a release build with debugging off, no flavor and a numeric
 * version code.
 */
package photoview.compat;

public final class PhotoViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.senab.photoview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 122;
  public static final String VERSION_NAME = "";
}
