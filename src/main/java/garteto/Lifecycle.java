/*
 * Declares two no-argument hooks, start and stop, that return nothing.
 */
package garteto;

public interface Lifecycle {
   void start();

   void stop();
}
