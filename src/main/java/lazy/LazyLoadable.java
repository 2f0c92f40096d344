package lazy;

/**
 * Options of the lazily loading base fragments.
 */
public interface LazyLoadable {

    /**
     * Whether the fragment shows an overlay over its content.
     */
    default boolean isOverlayEnabled() {
        return false;
    }

    /**
     * Whether the fragment's data needs a delayed load.
     */
    default boolean needsDelayedLoad() {
        return false;
    }
}
