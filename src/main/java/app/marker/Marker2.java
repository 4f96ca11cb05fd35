/*
 * Root empty marker; Callback, Callback.Inner, Flagged and Hidden extend it directly.
 */
package app.marker;

public interface Marker2 {
}
