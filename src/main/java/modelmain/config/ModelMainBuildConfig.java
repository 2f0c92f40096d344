/*
 * Holds compile-time constants for a release build with debugging off, a named flavor, an extra
 * enabled flag and fixed version values.
 */
package modelmain.config;

/**
 * @Description: 提供BuildConfig
 */
public final class ModelMainBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.modelmain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cn.example.flavor";
  /**
   * A static final boolean is inlined into callers at compile time, so changing it requires
   * recompiling them.
   */
  public static final boolean ENABLED = true;
  public static final int VERSION_CODE = 301;
  public static final String VERSION_NAME = "3.0.1";
}
