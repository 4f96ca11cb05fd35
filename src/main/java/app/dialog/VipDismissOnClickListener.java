/*
 * Click listener that closes the given VipPopupDialog with dismissAllowingStateLoss, so the click
 * still works after state is saved.
 */
package app.dialog;

import android.view.View;

public final class VipDismissOnClickListener implements View.OnClickListener {
    public final VipPopupDialog dialog;

    public VipDismissOnClickListener(VipPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
