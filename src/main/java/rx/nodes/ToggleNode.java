/*
 * Node carrying an enabled flag that starts true, read and written through final accessors.
 */
package rx.nodes;

public abstract class ToggleNode extends Node {
    public boolean enabled = true;

    public ToggleNode() {
        super(0);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
