package garteto;

/**
 * The factory type that LoaderConstants exposes.
 */
public interface LoaderFactory {
}
