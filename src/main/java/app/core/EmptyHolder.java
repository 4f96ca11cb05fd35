package app.core;

/**
 * Empty placeholder class.
 */
public final class EmptyHolder {

}
