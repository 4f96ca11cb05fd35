package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class VibrateSignalFilter implements W2X {
    public VibrateSignalFilter() {
    }

    // The argument is not used.
    public VibrateSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isVibrateSignal((QuickAction) obj);
    }
}
