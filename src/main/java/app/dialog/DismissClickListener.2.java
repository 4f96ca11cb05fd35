package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ClosableDialog dialog;

    public DismissClickListener(ClosableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
       this.dialog.dismissAllowingStateLoss();
    }
}
