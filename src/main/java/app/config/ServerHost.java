package app.config;

/**
 * The one setting that points the app's placeholder server hosts (VIP platform, tool server, ad
 * server, wallpaper server, WeChat's web API) at another address, such as the local stand-in in
 * stubs/server: the system property {@value #PROPERTY}, a base URL ending in '/'. Unset, each
 * client keeps the host its code names.
 */
public final class ServerHost {
    public static final String PROPERTY = "app.server.url";

    private ServerHost() {
    }

    /** The set address, else the client's own base URL. */
    public static String baseUrl(String defaultUrl) {
        String url = System.getProperty(PROPERTY);
        return url == null || url.isEmpty() ? defaultUrl : url;
    }
}
