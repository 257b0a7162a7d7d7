/*
 * The static initialiser creates the provider once, when the holder class first loads, so every
 * instance call returns that object without locking.
 */
package garteto;

/**
 * Holds the one NewEntryProvider that NewEntryProvider.create() returns.
 */
final class NewEntryProviderHolder {
    private static final NewEntryProvider INSTANCE = new NewEntryProvider();

    private NewEntryProviderHolder() {
    }

    static NewEntryProvider instance() {
        return INSTANCE;
    }
}
