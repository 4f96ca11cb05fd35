/*
 * Empty marker over Tracked, so implementers also carry Flagged and Marker2.
 */
package app.marker;

public interface Persisted extends Tracked {
}
