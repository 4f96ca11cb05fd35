/*
 * Empty marker interface; implementing it also makes a type Hidden and Marker2.
 */
package app.marker;

public interface Cached extends Hidden {
}
