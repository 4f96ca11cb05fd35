package app.dialog;

import android.view.View;

public final class DismissClickListener11 implements View.OnClickListener {
    public final ClickableDialog dialog;

    public DismissClickListener11(ClickableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
