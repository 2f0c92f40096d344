package cn.vellavex.banner;

/**
 * Wraps a plain string and returns that same string from both a() and b().
 */
public class TextBanner extends r7.c_2 {
    public String text;

    public TextBanner(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String a() {
        return text;
    }

    @Override
    public Object b() {
        return text;
    }
}
