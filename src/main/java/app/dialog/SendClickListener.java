/*
 * Click handler that passes its UserFilter item and account id, both fixed at construction, to
 * MessageBombDialog.sendFilterRequest, so each view carries its own pair.
 */
package app.dialog;

import android.view.View;

import com.calvodor.nayo.model.UserFilter;

public final class SendClickListener implements View.OnClickListener {

    public final MessageBombDialog host;
    public final UserFilter item;
    public final String accountId;

    public SendClickListener(MessageBombDialog host, UserFilter item, String accountId) {
        this.host = host;
        this.item = item;
        this.accountId = accountId;
    }

    @Override
    public final void onClick(View view) {
        host.sendFilterRequest(item, accountId);
    }
}
