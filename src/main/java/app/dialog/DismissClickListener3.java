/*
 * Click listener that closes the given dialog with dismissAllowingStateLoss, so a click after
 * state is saved does not throw.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final androidx.fragment.app.DialogFragment dialog;

    public DismissClickListener3(androidx.fragment.app.DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
