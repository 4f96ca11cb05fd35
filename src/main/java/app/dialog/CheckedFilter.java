package app.dialog;

import com.calvodor.nayo.lib.model.CheckableItem;

import g5.W2X;

public final class CheckedFilter implements W2X {
    public CheckedFilter() {
    }

    @Override
    public final Object invoke(Object item) {
        return ((CheckableItem) item).isChecked();
    }

    public CheckedFilter(int i) {
    }
}
