/*
 * Interface whose get returns a T; each implementor decides how the value is made and whether it
 * is reused.
 */
package di.annotations;

public interface Provider<T> {
    T get();
}
