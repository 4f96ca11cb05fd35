/*
 * Click listener that closes the given PurchaseDialog with dismissAllowingStateLoss, so the click
 * still works after the host has saved its state.
 */
package app.dialog;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final PurchaseDialog dialog;

    public DismissOnClickListener(PurchaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
