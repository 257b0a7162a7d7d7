/*
 * Each list is copied into a new ArrayList, so later changes to the builder's lists do not show
 * here. The public fields are final, but the copies can still be changed in place.
 */
package garteto;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of SortedListBuilder.build(): the builder's three lists, in their sorted order.
 */
public final class SortedEntries {
    public final List names;
    public final List firstKeys;
    public final List secondKeys;

    SortedEntries(SortedListBuilder builder) {
        names = new ArrayList(SortedListBuilder.getNames(builder));
        firstKeys = new ArrayList(SortedListBuilder.getFirstKeys(builder));
        secondKeys = new ArrayList(SortedListBuilder.getSecondKeys(builder));
    }
}
