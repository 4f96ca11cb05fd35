/*
 * Final subclass of FallbackBase whose no-argument constructor passes 0 to the superclass
 * constructor.
 */
package app.fallback;

public final class FallbackHolder extends FallbackBase {
    public FallbackHolder() {
        super(0);
    }
}
