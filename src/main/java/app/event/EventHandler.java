/*
 * Base for event handlers; handle takes an Event and returns a boolean.
 */
package app.event;

/**
 * Processing an event
 */
public abstract class EventHandler {
    public EventHandler() {
    }

    public abstract boolean handle(Event event);

}
