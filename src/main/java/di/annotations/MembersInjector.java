/*
 * Callback interface that receives an existing instance of T and returns nothing.
 */
package di.annotations;

public interface MembersInjector<T> {
    void injectMembers(T instance);
}
