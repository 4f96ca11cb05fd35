/*
 * Declares an empty final class with no members beyond the implicit default constructor.
 */
package markers;

final public class PlaceholderExtra {
}
