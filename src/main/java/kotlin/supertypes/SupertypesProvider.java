package kotlin.supertypes;

import utils.DFS;

import kotlin.reflect.jvm.internal.impl.descriptors.k1_2;

/**
 * Neighbor function for DFS: yields the supertypes of each node. Nodes must be k1_2 or the cast
 * throws.
 */
public class SupertypesProvider implements DFS.Neighbors {
    public static final SupertypesProvider INSTANCE = new SupertypesProvider();

    @Override
    public Iterable getNeighbors(Object current) {
        return SupertypeUtils.getSupertypes((k1_2) current);
    }
}
