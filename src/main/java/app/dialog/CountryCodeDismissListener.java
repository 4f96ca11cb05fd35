/*
 * A click listener that holds a CountryCodeDialog and dismisses it, allowing state loss, on every
 * click.
 */
package app.dialog;

import android.view.View;

public final class CountryCodeDismissListener implements View.OnClickListener {
    public final CountryCodeDialog dialog;

    public CountryCodeDismissListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
