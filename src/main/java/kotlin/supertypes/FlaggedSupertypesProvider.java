package kotlin.supertypes;

import utils.DFS;

import kotlin.reflect.jvm.internal.impl.descriptors.b_2;

/**
 * DFS neighbor function that passes includeSelf to every lookup. Nodes must be b_2 or the cast
 * throws.
 */
public class FlaggedSupertypesProvider implements DFS.Neighbors {
    public final boolean includeSelf;

    public FlaggedSupertypesProvider(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    @Override
    public Iterable getNeighbors(Object current) {
        return SupertypeUtils.getFlaggedSupertypes(includeSelf, (b_2) current);
    }
}
