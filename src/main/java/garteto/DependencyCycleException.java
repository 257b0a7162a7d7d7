/*
 * Unchecked exception carrying the components of a detected cycle; its message gives only their
 * count, for example "Dependency cycle detected: 3 components".
 */
package garteto;

import java.util.List;

/**
 * Thrown by ComponentGraph.validateAcyclic; carries the components that form the cycle.
 */
class DependencyCycleException extends RuntimeException {
    private final List<ComponentDefinition<?>> cycle;

    DependencyCycleException(List<ComponentDefinition<?>> cycle) {
        super("Dependency cycle detected: " + cycle.size() + " components");
        this.cycle = cycle;
    }

    List<ComponentDefinition<?>> getCycle() {
        return cycle;
    }
}
