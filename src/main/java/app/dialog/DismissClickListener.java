/*
 * Click listener that dismisses a dialog fragment, allowing state loss. One constructor takes a
 * BoostDialog and also records it as owner; the other takes any DialogFragment and leaves owner
 * null.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final BoostDialog owner;

    // ClosableDialog: any dialog fragment (MessageBombDialog, BottomPopupDialog pass themselves)
    public final DialogFragment dialog;

    public DismissClickListener(BoostDialog owner) {
        this.owner = owner;
        this.dialog = owner;
    }

    public DismissClickListener(DialogFragment dialog) {
        this.owner = null;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
       this.dialog.dismissAllowingStateLoss();
    }
}
