/*
 * A single-constant enum, so exactly one instance exists per class loader.
 */
package garteto;

/**
 * The one shared LoaderFactory.
 */
public enum DefaultLoaderFactory implements LoaderFactory {
    INSTANCE
}
