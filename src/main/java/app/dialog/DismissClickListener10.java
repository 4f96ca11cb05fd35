/*
 * Click listener that dismisses the given VerifyDialog with dismissAllowingStateLoss, so the click
 * still closes it after the host's state is saved.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener10 implements View.OnClickListener {
    public final VerifyDialog dialog;

    public DismissClickListener10(VerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
