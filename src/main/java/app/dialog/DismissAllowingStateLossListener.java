/*
 * Click listener that, on any tap, calls dismissAllowingStateLoss on the UnlockChatDialog passed
 * to its constructor.
 */
package app.dialog;

import android.view.View;

public final class DismissAllowingStateLossListener implements View.OnClickListener {
    public final UnlockChatDialog owner;

    public DismissAllowingStateLossListener(UnlockChatDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissAllowingStateLoss();
    }
}
