package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class FileSignalFilter implements W2X {
    public FileSignalFilter() {
    }

    // The argument is not used.
    public FileSignalFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isFileSignal((QuickAction) obj);
    }
}
