// Stand-in for XBanner's banner-info base class (com.xhb XBanner is not served), under the
// obfuscated name its callers use: a() is the page's title, b() its image (URL, model or drawable).
package r7;

public abstract class c_2 {
    public abstract String a();

    public abstract Object b();
}
