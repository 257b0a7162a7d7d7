/*
 * Callers receive a plain Object and must cast it to the type they expect.
 */
package garteto;

/**
 * Supplies an object on each get().
 */
public interface ObjectProvider {
    Object get();
}
