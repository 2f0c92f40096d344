/*
 * An Event under a fixed name that reports a service connection as connected, disconnected or
 * lost, together with the class it concerns.
 */
package app.event;

public class ServiceConnectEvent extends Event {
    public static final String CONNECTION_CHANGED_EVENT = "event.service.connect.changed";
    public final ConnectState state;
    public final Class<?> targetClass;

    public ServiceConnectEvent(ConnectState state, Class<?> targetClass) {
        super(CONNECTION_CHANGED_EVENT);
        this.state = state;
        this.targetClass = targetClass;
    }

    public ServiceConnectEvent.ConnectState getState() {
        return state;
    }

    public boolean matchesClass(Class<?> clazz) {
        // Classes are compared by name, so same-named classes from different class loaders match.
        // A null targetClass never matches, and a null clazz throws NullPointerException when
        // targetClass is set.
        return targetClass != null && targetClass.getName().equals(clazz.getName());
    }

    public enum ConnectState {
        connected,
        disconnected,
        lost
    }
}
