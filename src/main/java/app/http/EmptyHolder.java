/*
 * Declares an empty final class with no members, state or behavior.
 */
package app.http;

public final class EmptyHolder {
}
