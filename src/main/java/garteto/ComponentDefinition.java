/*
 * Immutable description of a component for dependency graph checks, holding what the constructor
 * receives.
 */
package garteto;

import java.util.Set;

/**
 * A component as ComponentGraph sees it: the interfaces it provides, whether each of them allows
 * only this provider, and what it depends on.
 */
final class ComponentDefinition<T> {
    /**
     * The bound ? super T means a component can only provide its own class or a supertype of it.
     */
    private final Set<Class<? super T>> providedInterfaces;
    private final boolean singleProvider;
    private final Set<Dependency> dependencies;

    ComponentDefinition(Set<Class<? super T>> providedInterfaces, boolean singleProvider, Set<Dependency> dependencies) {
        this.providedInterfaces = providedInterfaces;
        this.singleProvider = singleProvider;
        this.dependencies = dependencies;
    }

    Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    /**
     * True when no other component may provide these interfaces.
     */
    boolean requiresSingleProvider() {
        return singleProvider;
    }

    Set<Dependency> getDependencies() {
        return dependencies;
    }
}
