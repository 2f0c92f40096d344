// Stand-in for the event-bus library the view-binding base screens register with (not served):
// keeps the set of registered subscribers.
package events;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventHub {

    public static EventHub instance;

    public final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
