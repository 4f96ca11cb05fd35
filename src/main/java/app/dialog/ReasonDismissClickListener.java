/*
 * Click listener that calls plain dismiss on its ReasonDialog; ReasonDialog attaches it to the
 * cancel button in bindConfigs.
 */
package app.dialog;

import android.view.View;

public final class ReasonDismissClickListener implements View.OnClickListener {
    public final ReasonDialog owner;

    public ReasonDismissClickListener(ReasonDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
