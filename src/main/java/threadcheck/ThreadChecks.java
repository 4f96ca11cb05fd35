package threadcheck;

import io.reactivex.rxjava3.exceptions.Exceptions;

import supplier.BooleanProvider;

/** Asks a provider for its answer; a failure is rethrown unchecked. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean evaluate(BooleanProvider provider) {
        try {
            return provider.getAsBoolean();
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }
}
