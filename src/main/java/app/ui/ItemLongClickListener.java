/*
 * Passes each long click, with its owning ItemActionHost, to ItemActionHost.onItemLongClick.
 */
package app.ui;

import android.view.View;

final public class ItemLongClickListener implements View.OnLongClickListener {
  final public ItemActionHost owner;

  public ItemLongClickListener(ItemActionHost owner) {
    this.owner = owner;
  }

  @Override public final boolean onLongClick(View view) {
    ItemActionHost.onItemLongClick(this.owner, view);
    // Returning false leaves the long click unconsumed, so other handlers on the view still run.
    return (false);
  }
}
