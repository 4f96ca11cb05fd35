package app.main2;

import io.reactivex.rxjava3.functions.Function;

/** Marks the IM message with this id as unlocked (see {@link NayoApplication#markUnlockedMessage}). */
public class UnlockMessageFunction implements Function<String, String> {

    public UnlockMessageFunction(int unused) {
    }

    @Override
    public String apply(String msgId) {
        return NayoApplication.markUnlockedMessage(msgId);
    }
}
