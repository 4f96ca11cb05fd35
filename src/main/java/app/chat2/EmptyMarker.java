/*
 * Declares an empty final class with no fields and no methods.
 */
package app.chat2;

public final class EmptyMarker {
}
