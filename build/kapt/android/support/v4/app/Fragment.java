package android.support.v4.app;

/**
 * Read by the kapt run only (pom.xml), never compiled into the app: arouter-compiler 1.5.2 looks this
 * support-library type up by name when it sorts route targets and fails when it is missing (an
 * AndroidX build has no support library; jetifier would otherwise rewrite the name).
 */
public class Fragment {
}
