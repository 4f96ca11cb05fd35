package app.dialog;

import android.view.View;

/** The close icon of the report dialog: closes it. */
public class ReportDialogListener implements View.OnClickListener {

    private final ReportReasonDialog dialog;

    public ReportDialogListener(ReportReasonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
