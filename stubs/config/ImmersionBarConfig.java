// Stand-in for the app-wide ImmersionBar defaults that RootApplication sets (not in the served
// immersionbar library): a builder whose apply() stores the defaults for screens to read.
package config;

public class ImmersionBarConfig {

    public static boolean fitsSystemWindows;
    public static boolean statusBarDarkFont;
    public static boolean navigationBarDarkIcon;
    public static boolean fullScreen;
    public static boolean keyboardEnable;

    public static class ImmersionBarBuilder {
        public boolean fitsSystemWindows;
        public boolean statusBarDarkFont;
        public boolean navigationBarDarkIcon;
        public boolean fullScreen;
        public boolean keyboardEnable;

        public static ImmersionBarBuilder create() {
            return new ImmersionBarBuilder();
        }

        public ImmersionBarBuilder fitsSystemWindows(boolean value) {
            fitsSystemWindows = value;
            return this;
        }

        public ImmersionBarBuilder statusBarDarkFont(boolean value) {
            statusBarDarkFont = value;
            return this;
        }

        public ImmersionBarBuilder navigationBarDarkIcon(boolean value) {
            navigationBarDarkIcon = value;
            return this;
        }

        public ImmersionBarBuilder fullScreen(boolean value) {
            fullScreen = value;
            return this;
        }

        public ImmersionBarBuilder keyboardEnable(boolean value) {
            keyboardEnable = value;
            return this;
        }

        public void apply() {
            ImmersionBarConfig.fitsSystemWindows = fitsSystemWindows;
            ImmersionBarConfig.statusBarDarkFont = statusBarDarkFont;
            ImmersionBarConfig.navigationBarDarkIcon = navigationBarDarkIcon;
            ImmersionBarConfig.fullScreen = fullScreen;
            ImmersionBarConfig.keyboardEnable = keyboardEnable;
        }
    }
}
