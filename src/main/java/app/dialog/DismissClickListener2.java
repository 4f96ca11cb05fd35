/*
 * Click listener that dismisses its NoticeDialog owner, allowing state loss, on each click;
 * NoticeDialog attaches it to its close icon.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
	public final NoticeDialog owner;
	public DismissClickListener2(NoticeDialog owner) { this.owner = owner; }

	@Override
	public final void onClick(View view) {
		this.owner.dismissAllowingStateLoss();
	}
}
