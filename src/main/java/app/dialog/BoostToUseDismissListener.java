/*
 * Closes the boost-to-use dialog when the view this listener is set on is tapped, even after its
 * state was saved.
 */
package app.dialog;

import android.view.View;

public final class BoostToUseDismissListener implements View.OnClickListener {
    public final BoostToUseDialog dialog;

    public BoostToUseDismissListener(BoostToUseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
