/*
 * Both checks return normally for any non-null value. The second names the parameter in the
 * message, so a stack trace shows which argument was null.
 */
package garteto;

/**
 * Null checks that fail with a NullPointerException.
 */
final class NullChecks {
    private NullChecks() {
    }

    static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
