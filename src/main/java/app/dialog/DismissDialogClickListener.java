/*
 * Closes a dialog on click: a BottomNoticeDialog owner is closed with dismissAllowingStateLoss,
 * and any other DialogFragment with plain dismiss.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * 底部弹窗点击关闭
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomNoticeDialog owner;

    // ClosableDialog: any dialog fragment (MessageBombDialog is one)
    public final DialogFragment dialog;

    public DismissDialogClickListener(final BottomNoticeDialog owner) {
        this.owner = owner;
        this.dialog = owner;
    }

    public DismissDialogClickListener(DialogFragment dialog) {
        this.owner = null;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // owner is non-null only through the first constructor, and it selects which dismiss call
        // runs.
        if (owner != null) {
            owner.dismissAllowingStateLoss();
            return;
        }
        dialog.dismiss();
    }
}
