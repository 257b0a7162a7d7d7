/*
 * Keeps three parallel lists of names, first keys and second keys, ordered ascending by first key
 * and then second key. Each insert places all three values at the same index, and the static
 * accessors expose the lists to the rest of the package.
 */
package garteto;

import java.util.ArrayList;
import java.util.List;

public final class SortedListBuilder {
    private final List names = new ArrayList();
    private final List secondKeys = new ArrayList();
    private final List firstKeys = new ArrayList();

    static List getSecondKeys(SortedListBuilder b) {
        return b.secondKeys;
    }

    static List getFirstKeys(SortedListBuilder b) {
        return b.firstKeys;
    }

    static List getNames(SortedListBuilder b) {
        return b.names;
    }

    /**
     * This is a linear insertion sort, costing one scan per insert.
     */
    public final SortedListBuilder insertSorted(String name, double firstKey, double secondKey) {
        int i;
        for (i = 0; i < names.size(); i++) {
            // Keys are stored as boxed Double values and unboxed here for comparison.
            double existingFirstKey = (Double) firstKeys.get(i);
            double existingSecondKey = (Double) secondKeys.get(i);

            // Equal key pairs do not break, so a new entry goes after existing equal ones.
            // Example: with (a,1,2) and (b,1,5), inserting (c,1,3) skips index 0 because 3 is not
            // below 2, then breaks at index 1, giving a, c, b.
            if (firstKey < existingFirstKey || existingFirstKey == firstKey && secondKey < existingSecondKey) {
                break;
            }
        }
        names.add(i, name);
        firstKeys.add(i, firstKey);
        secondKeys.add(i, secondKey);
        return this;
    }

    public final SortedEntries build() {
        return new SortedEntries(this);
    }
}
