// Stand-in for the app-wide ImmersionBar defaults that RootApplication sets (not in the served
// immersionbar library): a builder whose apply() takes the defaults; no screen here reads them.
package config;

public class ImmersionBarConfig {

    public static class ImmersionBarBuilder {

        public static ImmersionBarBuilder create() {
            return new ImmersionBarBuilder();
        }

        public ImmersionBarBuilder fitsSystemWindows(boolean value) {
            return this;
        }

        public ImmersionBarBuilder statusBarDarkFont(boolean value) {
            return this;
        }

        public ImmersionBarBuilder navigationBarDarkIcon(boolean value) {
            return this;
        }

        public ImmersionBarBuilder fullScreen(boolean value) {
            return this;
        }

        public ImmersionBarBuilder keyboardEnable(boolean value) {
            return this;
        }

        public void apply() {
        }
    }
}
