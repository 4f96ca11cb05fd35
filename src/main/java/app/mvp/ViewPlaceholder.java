/*
 * An empty final class with no members beyond the implicit constructor.
 */
package app.mvp;

public final class ViewPlaceholder {
}
