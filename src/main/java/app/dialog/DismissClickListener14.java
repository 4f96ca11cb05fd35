/*
 * Forwards every click to a newly created PopupDialogFragment2.ToggleSelectedClickListener.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener14 implements View.OnClickListener {
    public DismissClickListener14() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new PopupDialogFragment2.ToggleSelectedClickListener().onClick(view);
    }

    /**
     * The int argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public DismissClickListener14(int i) {
    }
}
