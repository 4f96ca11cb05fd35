/*
 * Click handler that closes the given GiftDialogFragment, allowing state loss; the gift dialog
 * uses it for its close icon.
 */
package app.dialog;

import android.view.View;

// 按钮点击
public final class DismissClickListener8 implements View.OnClickListener {

    public final GiftDialogFragment dialog;

    public DismissClickListener8(GiftDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
