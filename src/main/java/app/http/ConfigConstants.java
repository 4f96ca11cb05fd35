/*
 * Holds one shared integer constant, LIMIT, and has no behavior.
 */
package app.http;

public class ConfigConstants {
    public static final int LIMIT = 244;
}
