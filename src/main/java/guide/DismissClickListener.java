/*
 * Dismisses the given UserCardDialog on every click, using the state-loss-allowing dismissal.
 */
package guide;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final UserCardDialog dialog;

    public DismissClickListener(UserCardDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
