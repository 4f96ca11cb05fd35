/*
 * Click listener that closes the given DialogFragment with dismissAllowingStateLoss, so the click
 * still works after the host saved its state.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener11 implements View.OnClickListener {
    public final androidx.fragment.app.DialogFragment dialog;

    public DismissClickListener11(androidx.fragment.app.DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
