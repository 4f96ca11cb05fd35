/*
 * Empty marker extending Marker2; Cached extends it in turn.
 */
package app.marker;

public interface Hidden extends Marker2 {
}
