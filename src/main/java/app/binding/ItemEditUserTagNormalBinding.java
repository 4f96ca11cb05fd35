/*
 * Binds a tag item layout whose only required child is tv_item_content and keeps it beside the
 * ConstraintLayout root. Both inflate overloads end in bind, so a freshly inflated item and an
 * existing view pass through the same lookup and cast.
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

public final class ItemEditUserTagNormalBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView tvItemContent;

	public ItemEditUserTagNormalBinding(
			@NonNull ConstraintLayout root,
			@NonNull TextView tvItemContent
	) {
		this.root = root;
		this.tvItemContent = tvItemContent;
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
	public static ItemEditUserTagNormalBinding inflate(@NonNull LayoutInflater inflater) {
		// Leaves the view detached, with no parent to resolve its root layout attributes against.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemEditUserTagNormalBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.item_edit_user_tag_normal, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemEditUserTagNormalBinding bind(@NonNull View rootView) {
		int id;
		id = R.id.tv_item_content;
		TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
		if (tvItemContent == null) {
			// A failure message ends with the resource name of this child, in the form
			// package:id/tv_item_content.
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		// The root cast comes after the lookup, so a missing child is reported before a wrong root
		// type.
		ConstraintLayout root = (ConstraintLayout) rootView;

		return new ItemEditUserTagNormalBinding(root, tvItemContent);
	}
}
