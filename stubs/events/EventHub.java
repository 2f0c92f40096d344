// Stand-in for the event-bus library the view-binding base screens register with (not served):
// nothing in the app posts events, so registering keeps nothing.
package events;

public class EventHub {

    public static EventHub instance;

    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    public void register(Object subscriber) {
    }

    public void unregister(Object subscriber) {
    }
}
