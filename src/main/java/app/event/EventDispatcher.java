/*
 * Declares posting and dispatching of Events to EventHandlers registered per event name, with
 * boolean results.
 */
package app.event;

public interface EventDispatcher {
    void post(Event event);
    boolean dispatch(Event event);
    boolean addHandler(String eventName, EventHandler handler);
    boolean removeHandler(String eventName, EventHandler handler);
}
