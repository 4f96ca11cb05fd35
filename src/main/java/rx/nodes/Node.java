package rx.nodes;

import annotations.Nullable2;

import java.util.List;

public abstract class Node {
    public Node() {
    }

    public @Nullable2
    abstract List<Node> getChildren();

    /**
     * The int argument is ignored, so this behaves like the no-arg constructor.
     */
    public Node(int i) {
    }
}
