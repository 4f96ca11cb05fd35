/*
 * Click listener that closes the given OfferDialog via dismissAllowingStateLoss, which also works
 * after the host has saved its state.
 */
package app.dialog;

import android.view.View;

public final class FragmentDismissListener implements View.OnClickListener {
    public final OfferDialog fragment;

    public FragmentDismissListener(OfferDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
