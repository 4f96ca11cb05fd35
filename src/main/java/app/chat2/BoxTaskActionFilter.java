package app.chat2;

import app.chat2.P2PChatFragment.ExtraPanelClickListener;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class BoxTaskActionFilter implements W2X {
    public BoxTaskActionFilter() {
    }

    // The argument is not used.
    public BoxTaskActionFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return ExtraPanelClickListener.isBoxTaskAction((QuickAction) obj);
    }
}
