/*
 * A plain HashMap with no locking, so callers that share one registry across threads must
 * synchronise it themselves.
 */
package garteto;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each observer under its key; a later registration under the same key replaces it.
 */
final class KeyedRegistry {
    private final Map<String, RegistryObserver> observers = new HashMap<>();

    void register(String key, RegistryObserver observer) {
        observers.put(key, observer);
    }

    /**
     * Returns null for a key that was never registered.
     */
    RegistryObserver get(String key) {
        return observers.get(key);
    }
}
