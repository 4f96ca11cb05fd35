/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package dagger.internal;

public final class ZA1 {}
