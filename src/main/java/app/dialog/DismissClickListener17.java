/*
 * Click listener that closes the given PopTipsDialogFragment with dismissAllowingStateLoss, so the
 * close also goes through after state has been saved.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener17 implements android.view.View.OnClickListener {
    public final PopTipsDialogFragment dialog;

    public DismissClickListener17(PopTipsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
