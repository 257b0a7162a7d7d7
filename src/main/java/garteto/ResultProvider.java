/*
 * Declares one no-argument method that supplies a ProvidedResult.
 */
package garteto;

public interface ResultProvider {
   ProvidedResult provideResult();
}
