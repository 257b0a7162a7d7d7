/*
 * The caller gets back the registry that now holds the observer, under a key the implementation
 * chooses.
 */
package garteto;

/**
 * An action that registers an observer and returns the registry it used.
 */
interface RegistryAction {
    KeyedRegistry apply(RegistryObserver observer);
}
