/*
 * Holds a registry and a key. Applying it to an observer registers that observer under the key and
 * returns the same registry.
 */
package garteto;

final class KeyedRegistrar implements RegistryAction {
    private final KeyedRegistry registry;
    private final String key;

    public KeyedRegistrar(KeyedRegistry registry, String key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final KeyedRegistry apply(RegistryObserver observer) {
        registry.register(key, observer);
        return registry;
    }
}
