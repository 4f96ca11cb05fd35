/*
 * Forwards the bound UserFilter and box id to the host dialog's sendFilterRequest on every tap;
 * all three values are fixed at construction.
 */
package app.dialog;

import android.view.View;

import com.calvodor.nayo.model.UserFilter;

public final class ItemClickListener2 implements View.OnClickListener {
  public final MessageBombDialog host;
  public final UserFilter item;
  public final String boxId;

  public ItemClickListener2(MessageBombDialog host, UserFilter item, String boxId) {
    this.host = host;
    this.item = item;
    this.boxId = boxId;
  }

  @Override
  public final void onClick(View view) {
    host.sendFilterRequest(item, boxId);
  }
}
