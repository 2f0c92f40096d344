package kotlin.supertypes;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

/**
 * Neighbor function for DFS: yields the supertypes of each node. Nodes must be ValueParameterDescriptor or the cast
 * throws.
 */
public class SupertypesProvider implements DFS.Neighbors {
    public static final SupertypesProvider INSTANCE = new SupertypesProvider();

    @Override
    public Iterable getNeighbors(Object current) {
        return SupertypeUtils.getSupertypes((ValueParameterDescriptor) current);
    }
}
