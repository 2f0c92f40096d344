/*
 * Compile-time build constants. The compiler inlines them into callers, so changing them requires
 * rebuilding those callers.
 */
package app.config2;

/**
 * App 模块构建配置
 */
public final class AppConfig {

    /** 是否开启调试模式 */
    public static final boolean DEBUG = false;

    /** 库模块包名 */
    public static final String LIBRARY_PACKAGE = "com.example.common";

    /** 当前构建类型 */
    public static final String BUILD_TYPE = "release";

    public static final boolean STRICT_MODE = false;

}
