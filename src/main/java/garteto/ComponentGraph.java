/*
 * Checks that a list of component definitions has no cycle among their direct dependencies, and
 * throws DependencyCycleException listing the definitions left unresolved if it does. buildGraph
 * turns each definition into a node, files nodes by provided interface and multibinding flag, and
 * links each node to the providers of its direct dependencies. validateAcyclic then removes nodes
 * in Kahn's order until none can be removed. The check empties the nodes' dependency sets, so each
 * graph serves one validation.
 */
package garteto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ComponentGraph {
    // Repeatedly removes nodes without remaining dependencies; whatever is left forms a cycle.
    static void validateAcyclic(List<ComponentDefinition<?>> list) {
        // Edges are stored inverted: a node's dependents set holds the providers it uses, and each
        // provider's dependencies set holds the nodes that use it. Roots are therefore nodes that
        // nothing uses.
        Set<ComponentNode> graph = ComponentGraph.buildGraph(list);
        Set<ComponentNode> s = ComponentGraph.findRoots(graph);
        int n = 0;
        // Trace for A using B: A is the only root. Removing A empties B's dependencies and queues
        // B. Removing B makes n equal 2, the list size, so the method returns. If B also used A,
        // neither would be a root, n stays 0, and both land in the cycle list.
        while (!s.isEmpty()) {
            ComponentNode u = s.iterator().next();
            s.remove(u);
            ++n;
            Iterator<ComponentNode> dependent = u.getDependents().iterator();
            while (dependent.hasNext()) {
                ComponentNode next = dependent.next();
                next.removeDependency(u);
                if (!next.hasNoDependencies()) continue;
                s.add(next);
            }
        }
        // If every definition was removed there is no cycle; fewer removals mean some nodes kept
        // users that were never removed.
        if (n == list.size()) return;
        List<ComponentDefinition<?>> cycle = new ArrayList<>();
        Iterator<ComponentNode> resolved = graph.iterator();
        while (resolved.hasNext()) {
            ComponentNode node = resolved.next();
            // Dependents are never cleared. This keeps nodes that still have unremoved users and
            // that use at least one provider. A provider that uses nothing is left out even when a
            // cycle member uses it.
            if (node.hasNoDependencies() || node.hasNoDependents()) continue;
            cycle.add(node.getProvision());
        }
        throw new DependencyCycleException(cycle);
    }

    private static Set<ComponentNode> findRoots(Set<ComponentNode> set) {
        HashSet<ComponentNode> collection = new HashSet<>();
        Iterator<ComponentNode> iterator = set.iterator();
        while (iterator.hasNext()) {
            ComponentNode next = iterator.next();
            if (!next.hasNoDependencies()) continue;
            collection.add(next);
        }
        return collection;
    }

    private static Set<ComponentNode> buildGraph(List<ComponentDefinition<?>> list) {
        // The same node is filed under every interface it provides.
        Map<ComponentKey, Set<ComponentNode>> map = new HashMap<>(list.size());
        for (ComponentDefinition<?> component : list) {
            ComponentNode node = new ComponentNode(component);
            for (Class<?> providedInterface : component.getProvidedInterfaces()) {
                // A definition that does not require a single provider is filed as a multibinding.
                // Single and multiple providers of one interface therefore get different keys and
                // do not clash.
                ComponentKey key = new ComponentKey(providedInterface, !component.requiresSingleProvider());
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet<>());
                }
                Set<ComponentNode> providers = map.get(key);
                // Two definitions that both require a single provider of the same interface throw
                // here. Under a multibinding key, any number of providers may share the key.
                if (!providers.isEmpty() && !key.multibinding) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", providedInterface));
                }
                providers.add(node);
            }
        }
        for (Set<ComponentNode> providers : map.values()) {
            for (ComponentNode node : providers) {
                for (Dependency dependency : node.getProvision().getDependencies()) {
                    // Dependencies that are not direct add no edge, so they can never close a
                    // cycle.
                    if (!dependency.isDirect()) continue;
                    Set<ComponentNode> dependencyProviders = map.get(new ComponentKey(dependency.getInterface(), dependency.isMultiple()));
                    // A dependency that matches no provider in the list by interface and
                    // multiplicity adds no edge and is not reported.
                    if (dependencyProviders == null) continue;
                    for (ComponentNode provider : dependencyProviders) {
                        node.addDependent(provider);
                        provider.addDependency(node);
                    }
                }
            }
        }
        // A node filed under several keys is collected once, because ComponentNode keeps identity
        // equality.
        HashSet<ComponentNode> result = new HashSet<>();
        for (Set<ComponentNode> providers : map.values()) {
            result.addAll(providers);
        }
        return result;
    }

    private static class ComponentKey {
        private final Class<?> componentClass;
        private final boolean multibinding;

        private ComponentKey(Class<?> componentClass, boolean multibinding) {
            this.componentClass = componentClass;
            this.multibinding = multibinding;
        }

        @Override
        public boolean equals(Object object) {
            if (object instanceof ComponentKey) {
                ComponentKey other = (ComponentKey) object;
                return other.componentClass.equals(this.componentClass) && other.multibinding == this.multibinding;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int n = this.componentClass.hashCode();
            // Java evaluates the multiplication before the XOR. Keys with the same class but
            // different flags are unequal under equals.
            return (n ^ 1000003) * 1000003 ^ Boolean.valueOf(this.multibinding).hashCode();
        }
    }

    private static class ComponentNode {
        private final Set<ComponentNode> dependents = new HashSet<ComponentNode>();
        private final Set<ComponentNode> dependencies = new HashSet<ComponentNode>();
        private final ComponentDefinition<?> provision;

        ComponentNode(ComponentDefinition<?> provision) {
            this.provision = provision;
        }

        void addDependent(ComponentNode componentNode) {
            this.dependents.add(componentNode);
        }

        void addDependency(ComponentNode componentNode) {
            this.dependencies.add(componentNode);
        }

        ComponentDefinition<?> getProvision() {
            return this.provision;
        }

        Set<ComponentNode> getDependents() {
            return this.dependents;
        }

        boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        void removeDependency(ComponentNode componentNode) {
            this.dependencies.remove(componentNode);
        }
    }

}
