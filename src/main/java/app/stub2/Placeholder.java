/*
 * Empty final class with no declared members.
 */
package app.stub2;

public final class Placeholder {
}
