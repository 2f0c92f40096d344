/*
 * Exposes a static preload hook whose body is empty, so calling it has no effect.
 */
package app.font;

public class FontPreloader {
    public static void preload() {
        // 暂无预加载逻辑
    }
}
