/*
 * Closes the BoostProfileDialog it was built with, via dismissAllowingStateLoss, whenever the view
 * it is attached to is clicked.
 */
package app.dialog;

/**
 * Click listener that dismisses the given dialog.
 */
public final class DismissClickListener16
        implements android.view.View.OnClickListener {
    public final BoostProfileDialog host;

    public DismissClickListener16(BoostProfileDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.view.View v) {
        host.dismissAllowingStateLoss();
    }
}
