/*
 * Binds a short VIP item row made of an icon and two text views under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass it to bind. bind requires iv_icon, tv_content and
 * tv_name in that order, throws NullPointerException for the first one missing, and casts the root
 * last.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemVipItemShortBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ShapeableImageView ivIcon;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvName;

	public ItemVipItemShortBinding(
			@NonNull ConstraintLayout root,
			@NonNull ShapeableImageView ivIcon,
			@NonNull TextView tvContent,
			@NonNull TextView tvName
	) {
		this.root = root;
		this.ivIcon = ivIcon;
		this.tvContent = tvContent;
		this.tvName = tvName;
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
	public static ItemVipItemShortBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemVipItemShortBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The parent supplies layout params during inflation, but the view is attached only when
		// attachToParent is true, in which case parent must be non-null.
		View root = inflater.inflate(R.layout.item_vip_item_short, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemVipItemShortBinding bind(@NonNull View rootView) {
		// A layout lacking both tv_content and tv_name reports only tv_content, because checking
		// stops at the first failure.
		int id;
		id = R.id.iv_icon;
		ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
		if (ivIcon == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_content;
		TextView tvContent = ViewBindings.findChildViewById(rootView, id);
		if (tvContent == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_name;
		TextView tvName = ViewBindings.findChildViewById(rootView, id);
		if (tvName == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		// A root of another type surfaces here as ClassCastException, and only after all three
		// children are found.
		ConstraintLayout root = (ConstraintLayout) rootView;

		// tvContent and tvName are both TextView, so their order here must follow the constructor
		// or the two would be swapped silently.
		return new ItemVipItemShortBinding(root, ivIcon, tvContent, tvName);
	}
}
