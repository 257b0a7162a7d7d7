/*
 * The identity check matters because addSuppressed throws IllegalArgumentException when a
 * throwable is given itself.
 */
package garteto;

/**
 * Attaches a second throwable to the first as suppressed.
 */
final class SuppressedExceptions {
    private SuppressedExceptions() {
    }

    static void add(Throwable first, Throwable second) {
        if (first != second) {
            first.addSuppressed(second);
        }
    }
}
