package rx.nodes;

import annotations.Nullable2;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface NodeProvider {
    @Nullable2
    Node getNode();
}
