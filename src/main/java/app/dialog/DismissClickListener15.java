/*
 * Closes the given bottom dialog on any click, allowing state loss so dismissal still works after
 * instance state is saved.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener15 implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener15(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
