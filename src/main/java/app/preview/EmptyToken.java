package app.preview;

/*
 * Empty placeholder.
 */
public final class EmptyToken {


}
