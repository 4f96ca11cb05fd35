/*
 * Implementers hand out a single Node, which may be null.
 */
package rx.nodes;

import androidx.annotation.Nullable;

public interface NodeProvider {
    @Nullable
    Node getNode();
}
