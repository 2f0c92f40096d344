package ed;

/**
 * Tagged event bus the user stores post their updates to; nothing in the app subscribes, so a post
 * reaches no one.
 */
public class EventBusHelper {

    private static final EventBusHelper DEFAULT = new EventBusHelper();

    public static EventBusHelper getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
    }
}
