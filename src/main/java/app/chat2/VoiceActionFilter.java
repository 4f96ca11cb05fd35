/*
 * Wraps InputTextWatcher.isVoiceAction as a Kotlin Function1, so it can serve as a predicate over
 * QuickAction items.
 */
package app.chat2;

import app.chat2.P2PChatFragment.InputTextWatcher;

import com.calvodor.nayo.lib.model.QuickAction;

import kotlin.jvm.functions.Function1;

public final class VoiceActionFilter implements Function1 {
    public VoiceActionFilter() {
    }

    // The argument is not used.
    public VoiceActionFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-QuickAction argument fails the cast.
        return InputTextWatcher.isVoiceAction((QuickAction) obj);
    }
}
