/*
 * A click listener that closes the held PopupDialogFragment with dismissAllowingStateLoss, which
 * does not throw after the fragment's state has been saved.
 */
package app.dialog;

import android.view.View;

public final class DismissOnClickListener2 implements View.OnClickListener {
    public final PopupDialogFragment dialog;

    public DismissOnClickListener2(PopupDialogFragment popupDialogFragment) {
        this.dialog = popupDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
