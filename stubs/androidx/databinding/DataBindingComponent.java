// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

/**
 * The component a binding takes its binding adapters from. The app declares no binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
