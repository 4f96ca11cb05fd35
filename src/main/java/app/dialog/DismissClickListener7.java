/*
 * Click listener that closes the given MessageBoomDialog, and allows the dismissal even after its
 * state has been saved.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener7 implements View.OnClickListener {
    public final MessageBoomDialog dialog;

    public DismissClickListener7(MessageBoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
