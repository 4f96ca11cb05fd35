/*
 * Empty marker extending Marker2, with a nested empty marker Inner that also extends Marker2.
 */
package app.marker;

public interface Callback extends Marker2 {
    interface Inner extends Marker2 {
    }
}
