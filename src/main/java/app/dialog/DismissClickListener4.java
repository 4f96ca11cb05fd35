package app.dialog;

import android.view.View;

/** Closes the country-code dialog when its outer frame is tapped. */
public final class DismissClickListener4 implements View.OnClickListener {
    public final CountryCodeDialog dialog;

    public DismissClickListener4(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
