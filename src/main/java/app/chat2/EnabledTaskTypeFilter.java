package app.chat2;

import com.calvodor.nayo.lib.model.QuickAction;

import g5.W2X;

public final class EnabledTaskTypeFilter implements W2X {
    public EnabledTaskTypeFilter() {
    }

    // The argument is not used.
    public EnabledTaskTypeFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return BoxTaskCallback.isEnabledTaskType((QuickAction) obj);
    }
}
