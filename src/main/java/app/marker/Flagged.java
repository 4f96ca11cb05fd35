/*
 * Empty marker extending Marker2; Tracked builds on it, and through Tracked so do Persisted and
 * Synced.
 */
package app.marker;

public interface Flagged extends Marker2 {
}
