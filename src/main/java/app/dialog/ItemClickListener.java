/*
 * Forwards a click to the dialog's sendFilterRequest, passing the filter and value fixed at
 * construction, so each clickable item carries its own request data.
 */
package app.dialog;

import android.view.View;

import com.calvodor.nayo.model.UserFilter;

public final class ItemClickListener implements View.OnClickListener {
    public final MessageBombDialog dialog;
    public final UserFilter filter;
    public final String value;

    public ItemClickListener(MessageBombDialog dialog, UserFilter filter, String value) {
        this.dialog = dialog;
        this.filter = filter;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.sendFilterRequest(this.filter, this.value);
    }
}
