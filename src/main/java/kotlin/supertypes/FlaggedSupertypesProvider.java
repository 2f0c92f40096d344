package kotlin.supertypes;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * DFS neighbor function that passes includeSelf to every lookup. Nodes must be CallableMemberDescriptor or the cast
 * throws.
 */
public class FlaggedSupertypesProvider implements DFS.Neighbors {
    public final boolean includeSelf;

    public FlaggedSupertypesProvider(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    @Override
    public Iterable getNeighbors(Object current) {
        return SupertypeUtils.getFlaggedSupertypes(includeSelf, (CallableMemberDescriptor) current);
    }
}
