package garteto;

/**
 * An observer kept in a KeyedRegistry.
 */
interface RegistryObserver {
}
