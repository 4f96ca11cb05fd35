package app.dialog;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final BoostDialog3 dialog;

    public DismissClickListener3(BoostDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
