/*
 * Each get call builds a fresh NewEntry, and create returns the instance kept by its holder class.
 */
package garteto;

public final class NewEntryProvider implements ObjectProvider {
    @Override
    public final Object get() {
        return new NewEntry();
    }

    public static NewEntryProvider create() {
        return NewEntryProviderHolder.instance();
    }
}
