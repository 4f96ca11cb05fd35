/*
 * Closes the ReportReasonDialog it was given, with state loss allowed, each time the view is
 * clicked.
 */
package app.dialog;

import android.view.View;

/**
 * Dismisses the given dialog when clicked.
 */
public final class DismissClickListener12 implements View.OnClickListener{
    public final ReportReasonDialog dialog;

    public DismissClickListener12(ReportReasonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
