package common;

/**
 * Told when a view is done (the lock screen after its slide-up).
 */
public interface UpdateListener {
    void update(Object data);
}
