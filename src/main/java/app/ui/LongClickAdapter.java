package app.ui;

import android.view.View;

/**
 * Forwards long clicks to the given view's handler without consuming them.
 */
public 
  final class LongClickAdapter implements View.OnLongClickListener {
	public final CodeEditText handler;

	public LongClickAdapter(final CodeEditText handler) {
		this.handler = handler;
}
	@Override
	public boolean onLongClick(final View view) {
	CodeEditText.handleLongClick(handler, view);
 
		return false;
	}
}
