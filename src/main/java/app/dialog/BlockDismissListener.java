/*
 * Click listener that dismisses its BlockAccountDialog, allowing state loss; the dialog attaches
 * it to consentText.
 */
package app.dialog;

import android.view.View;

public final class BlockDismissListener implements View.OnClickListener {
    public final BlockAccountDialog owner;

    public BlockDismissListener(BlockAccountDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismissAllowingStateLoss();
    }
}
