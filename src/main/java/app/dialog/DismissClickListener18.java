/*
 * Click listener that closes the given PopTipsDialog through dismissAllowingStateLoss, so the
 * close still goes through after the host has saved its state.
 */
package app.dialog;

import android.view.View;

/**
 * Dismisses the owning dialog on click.
 */
public final class DismissClickListener18 implements View.OnClickListener {
    public final PopTipsDialog owner;

    public DismissClickListener18(PopTipsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissAllowingStateLoss();
    }
}
