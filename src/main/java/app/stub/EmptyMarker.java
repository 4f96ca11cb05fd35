/*
 * Final class that declares no fields, methods or constructors beyond the implicit default one.
 */
package app.stub;

public final class EmptyMarker {
}
