/*
 * Wraps P2PChatFragment.queryMessageByUuid as an ApplyFunction that takes a uuid string.
 */
package app.chat2;

import functions.ApplyFunction;

public final class MessageQueryFunction implements ApplyFunction {
    public MessageQueryFunction() {
    }

    // The argument is not used.
    public MessageQueryFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a String or the cast throws.
        return P2PChatFragment.queryMessageByUuid((String) obj);
    }
}
