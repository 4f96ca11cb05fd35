package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final BoostDialog owner;

    public DismissClickListener(BoostDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismissAllowingStateLoss();
    }
}
