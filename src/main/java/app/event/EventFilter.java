/*
 * An EventHandler whose handle result is the predicate's verdict. A null predicate makes handle
 * return false for every event.
 */
package app.event;

public class EventFilter extends EventHandler {
    public final EventPredicate predicate;

    public EventFilter(EventPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean handle(Event event) {
        return predicate != null && predicate.accept(event);
    }

    public interface EventPredicate {
        boolean accept(Event event);
    }
}
