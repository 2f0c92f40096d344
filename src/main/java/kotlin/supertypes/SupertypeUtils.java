package kotlin.supertypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

/**
 * The neighbour lookups behind the two DFS.Neighbors of this package: the descriptors that a
 * descriptor overrides, one level up.
 */
public final class SupertypeUtils {

    private SupertypeUtils() {
    }

    /** The parameters this parameter overrides, each as its original declaration. */
    public static Iterable<ValueParameterDescriptor> getSupertypes(ValueParameterDescriptor current) {
        Collection<? extends ValueParameterDescriptor> overridden = current.getOverriddenDescriptors();
        List<ValueParameterDescriptor> result = new ArrayList<>(overridden.size());
        for (ValueParameterDescriptor descriptor : overridden) {
            result.add(descriptor.getOriginal());
        }
        return result;
    }

    /** The members that current overrides; the flag looks them up on its original declaration. */
    public static Iterable<? extends CallableMemberDescriptor> getFlaggedSupertypes(
            boolean useOriginal, CallableMemberDescriptor current) {
        CallableMemberDescriptor descriptor = useOriginal && current != null ? current.getOriginal() : current;
        if (descriptor == null) {
            return Collections.emptyList();
        }
        return descriptor.getOverriddenDescriptors();
    }
}
