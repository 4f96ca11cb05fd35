/*
 * Abstract tree node; subclasses return a possibly null list of child nodes.
 */
package rx.nodes;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class Node {
    public Node() {
    }

    public @Nullable
    abstract List<Node> getChildren();

    public Node(int i) {
    }
}
