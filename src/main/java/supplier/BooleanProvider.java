package supplier;

/** Gives a boolean each time it is asked. */
public interface BooleanProvider {
    boolean getAsBoolean() throws Throwable;
}
