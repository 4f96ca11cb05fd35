package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class CustomSignalFilter implements W2X {
    public CustomSignalFilter() {
    }

    // The argument is not used.
    public CustomSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isCustomSignal((QuickAction) obj);
    }
}
