/*
 * Forwards every click to the static ItemActionHost.onItemClick; the int constructor ignores its
 * argument.
 */
package app.ui;

import android.view.View;

final public class ItemClickListener implements View.OnClickListener {
  public ItemClickListener() {
  }

  @Override public final void onClick(View view) {
    ItemActionHost.onItemClick(view);
  }

  public ItemClickListener(int i) {
  }
}
