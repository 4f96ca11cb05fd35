package app.dialog;

import android.view.View;

/** The second action of the tips dialog: closes it. */
public class PopTipsDismissListener implements View.OnClickListener {

    private final PopTipsDialog dialog;

    public PopTipsDismissListener(PopTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
