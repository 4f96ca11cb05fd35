/*
 * Base dialog that tells the shared DialogQueue to show its next dialog whenever this one is
 * dismissed by either method or cancelled, so queued dialogs appear one after another. Each
 * override calls super first, so this dialog is already closing when the next one is requested.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.base.BaseDialogFragment;

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.DialogQueue;

public abstract class DismissTrackingDialog<T extends BasePresenter> extends BaseDialogFragment<T> {
    @Override
    public void dismiss() {
        super.dismiss();
        DialogQueue.Holder.getInstance().showNext();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        DialogQueue.Holder.getInstance().showNext();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        DialogQueue.Holder.getInstance().showNext();
    }
}
