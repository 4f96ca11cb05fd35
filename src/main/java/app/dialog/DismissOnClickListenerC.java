/*
 * A click listener that closes the held GiftSendDialog with dismissAllowingStateLoss, which does
 * not throw after the fragment's state has been saved.
 */
package app.dialog;

import android.view.View;

public final class DismissOnClickListenerC implements View.OnClickListener {
    public final GiftSendDialog dialog;

    public DismissOnClickListenerC(GiftSendDialog giftSendDialog) {
        this.dialog = giftSendDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
