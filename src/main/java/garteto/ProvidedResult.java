package garteto;

/**
 * What a ResultProvider provides.
 */
public interface ProvidedResult {
}
