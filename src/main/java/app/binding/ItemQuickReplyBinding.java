/*
 * Binds a quick-reply item in which the root layout also fills the container field. bind casts the
 * root first, then requires tv_item_name, and finally sets ctItemQuickContainer to that same root
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemQuickReplyBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout ctItemQuickContainer;

	@NonNull
	public final TextView tvItemName;

	public ItemQuickReplyBinding(
			@NonNull ConstraintLayout root,
			@NonNull ConstraintLayout ctItemQuickContainer,
			@NonNull TextView tvItemName
	) {
		this.root = root;
		this.ctItemQuickContainer = ctItemQuickContainer;
		this.tvItemName = tvItemName;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return root;
	}

	@NonNull
	public static ItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemQuickReplyBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.item_quick_reply, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemQuickReplyBinding bind(@NonNull View rootView) {
		int id;
		ConstraintLayout root;
		ConstraintLayout ctItemQuickContainer;
		// Because the cast comes before the lookup, a root that is not a ConstraintLayout fails
		// with ClassCastException even when tv_item_name is also missing.
		root = (ConstraintLayout) rootView;
		id = R.id.tv_item_name;
		TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
		if (tvItemName == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}
		// The container is the root itself. findChildViewById does not match the root, since it
		// searches only the root's children and their descendants. bind therefore gives root and
		// ctItemQuickContainer the same object, and a change made through one shows through the
		// other.
		ctItemQuickContainer = root;

		return new ItemQuickReplyBinding(root, ctItemQuickContainer, tvItemName);
	}
}
