/*
 * The static initialiser creates the provider once, when the holder class first loads, so every
 * instance call returns that object without locking.
 */
package garteto;

/**
 * Holds the one NewValueProvider that NewValueProvider.create() returns.
 */
final class NewValueProviderHolder {
    private static final NewValueProvider INSTANCE = new NewValueProvider();

    private NewValueProviderHolder() {
    }

    static NewValueProvider instance() {
        return INSTANCE;
    }
}
