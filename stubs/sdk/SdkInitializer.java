// Stand-in for the third-party SDK start-up that the app may run only after the user agreed to the
// privacy policy (an analytics/push SDK, whose key R.string.UnMengKey names): no such SDK is served
// here, and a service is not rebuilt, so there is nothing to start.
package sdk;

public class SdkInitializer {
    public static void init() {
    }
}
