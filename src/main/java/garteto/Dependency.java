/*
 * Immutable value describing one required interface, with the two flags direct and multiple.
 */
package garteto;

/**
 * One interface a component needs: injected directly or only looked up later, and as one
 * instance or as the set of all multibinding providers.
 */
final class Dependency {
    /**
     * Dependency defines no equals or hashCode, so two instances with the same fields are still
     * distinct members of a Set.
     */
    private final Class<?> anInterface;
    private final boolean direct;
    private final boolean multiple;

    Dependency(Class<?> anInterface, boolean direct, boolean multiple) {
        this.anInterface = anInterface;
        this.direct = direct;
        this.multiple = multiple;
    }

    Class<?> getInterface() {
        return anInterface;
    }

    boolean isDirect() {
        return direct;
    }

    boolean isMultiple() {
        return multiple;
    }
}
