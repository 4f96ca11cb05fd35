package app.chat2;

import app.chat2.P2PChatFragment.InputTextWatcher;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class VoiceActionFilter implements W2X {
    public VoiceActionFilter() {
    }

    // The argument is not used.
    public VoiceActionFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return InputTextWatcher.isVoiceAction((QuickAction) obj);
    }
}
