/*
 * Declares a final class with no members, so it holds no state or behaviour.
 */
package store;

public final class StoreHelper {
}
