package app.font;

/**
 * 字体配置类
 * 用于管理应用的字体设置
 * 包括字体路径和启用状态
 */
public class FontConfig {
    // 字体文件的路径配置
    public static String fontPath = "font/SourceHanSerifCN-Regular.ttf"; // 思源宋体
    /**
     * A compile-time constant false. fontPath stays reassignable despite this.
     */
    public static final boolean enabled = false;
}
