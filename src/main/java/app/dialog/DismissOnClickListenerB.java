/*
 * A click listener that closes the held BombPopDialog with dismissAllowingStateLoss, which does
 * not throw after the fragment's state has been saved.
 */
package app.dialog;

import android.view.View;

public final class DismissOnClickListenerB implements View.OnClickListener {
    public final BombPopDialog dialog;

    public DismissOnClickListenerB(BombPopDialog bombPopDialog) {
        this.dialog = bombPopDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
