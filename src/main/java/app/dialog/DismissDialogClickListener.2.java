package app.dialog;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ClosableDialog dialog;

    public DismissDialogClickListener(ClosableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
