/*
 * Click listener that dismisses the MessageBoomDialog it was built with, allowing state loss,
 * whenever its view is clicked.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener6 implements View.OnClickListener {
    public final MessageBoomDialog dialog;

    public DismissClickListener6(MessageBoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
