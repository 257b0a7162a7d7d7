/*
 * get returns the set from the held source on each call; the static unwrapSet does the same for a
 * source passed in, without an instance.
 */
package garteto;

import java.util.Set;

public final class SetProvider implements ObjectProvider {
    private final SetSource source;

    public SetProvider(SetSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.getItems();
    }

    public static Set unwrapSet(SetSource source) {
        return source.getItems();
    }
}
