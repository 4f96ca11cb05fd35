/*
 * Wraps P2PChatFragment.queryMessageByUuidSafe as an ApplyFunction that takes a uuid string.
 */
package app.chat2;

import functions.ApplyFunction;

public final class SafeMessageQueryFunction implements ApplyFunction {
    public SafeMessageQueryFunction() {
    }

    // The argument is not used.
    public SafeMessageQueryFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a String or the cast throws.
        return P2PChatFragment.queryMessageByUuidSafe((String) obj);
    }
}
