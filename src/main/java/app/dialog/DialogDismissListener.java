/*
 * Click listener that closes the given PopupDialog via dismissAllowingStateLoss, which also works
 * after the host has saved its state.
 */
package app.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final PopupDialog fragment;

    public DialogDismissListener(PopupDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
