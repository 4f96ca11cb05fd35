/*
 * Empty marker over Flagged; Persisted and Synced both extend it.
 */
package app.marker;

public interface Tracked extends Flagged {
}
