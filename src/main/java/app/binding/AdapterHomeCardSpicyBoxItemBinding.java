/*
 * Holds typed references to the views of one card item layout, built either by inflating that
 * layout or by binding an already inflated view. Both inflate overloads end in bind, which looks
 * up eight child views by id, throws on the first one it cannot find, then casts the root to
 * ConstraintLayout and passes everything to the constructor. All fields are final, so a holder
 * keeps the same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class AdapterHomeCardSpicyBoxItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView ivCardSpicyBoxTag;

	@NonNull
	public final ShapeableImageView ivImage;

	@NonNull
	public final ImageView ivSpicyLockTag;

	@NonNull
	public final ConstraintLayout llSpicyBoxCover;

	@NonNull
	public final TextView tvBox;

	@NonNull
	public final TextView tvBoxPeek;

	@NonNull
	public final TextView tvExchangeBox;

	@NonNull
	public final TextView tvPeekTag;

	public AdapterHomeCardSpicyBoxItemBinding(
			@NonNull ConstraintLayout root,
			@NonNull ImageView ivCardSpicyBoxTag,
			@NonNull ShapeableImageView ivImage,
			@NonNull ImageView ivSpicyLockTag,
			@NonNull ConstraintLayout llSpicyBoxCover,
			@NonNull TextView tvBox,
			@NonNull TextView tvBoxPeek,
			@NonNull TextView tvExchangeBox,
			@NonNull TextView tvPeekTag
	) {
		this.root = root;
		this.ivCardSpicyBoxTag = ivCardSpicyBoxTag;
		this.ivImage = ivImage;
		this.ivSpicyLockTag = ivSpicyLockTag;
		this.llSpicyBoxCover = llSpicyBoxCover;
		this.tvBox = tvBox;
		this.tvBoxPeek = tvBoxPeek;
		this.tvExchangeBox = tvExchangeBox;
		this.tvPeekTag = tvPeekTag;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

	/**
	 * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
	 */
	@NonNull
	public ConstraintLayout getRootLayout() {
		return root;
	}

	/**
	 * With no parent, the root's layout_ attributes have no container to resolve against, and the
	 * view is left detached.
	 */
	@NonNull
	public static AdapterHomeCardSpicyBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterHomeCardSpicyBoxItemBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Passing parent with attachToRoot false lets the inflater build layout params from it,
		// while attachment is left to the explicit addView below.
		View root = inflater.inflate(R.layout.adapter_home_card_spicy_box_item, parent, false);
		// When attachToParent is true, parent must not be null because addView is called on it;
		// the view is attached before bind checks its children.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Checks the children in a fixed order and stops at the first missing one, so only that id is
	 * reported even if several are absent.
	 */
	@NonNull
	public static AdapterHomeCardSpicyBoxItemBinding bind(@NonNull View rootView) {
		int id;
		id = R.id.iv_card_spicy_box_tag;
		ImageView ivCardSpicyBoxTag = ViewBindings.findChildViewById(rootView, id);
		if (ivCardSpicyBoxTag == null) {
			// The message ends with the name from getResourceName, in the form
			// package:id/iv_card_spicy_box_tag, which points at the missing view.
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.ivImage;
		ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
		if (ivImage == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.iv_spicy_lock_tag;
		ImageView ivSpicyLockTag = ViewBindings.findChildViewById(rootView, id);
		if (ivSpicyLockTag == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.ll_spicy_box_cover;
		ConstraintLayout llSpicyBoxCover = ViewBindings.findChildViewById(rootView, id);
		if (llSpicyBoxCover == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_box;
		TextView tvBox = ViewBindings.findChildViewById(rootView, id);
		if (tvBox == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_box_peek;
		TextView tvBoxPeek = ViewBindings.findChildViewById(rootView, id);
		if (tvBoxPeek == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_exchange_box;
		TextView tvExchangeBox = ViewBindings.findChildViewById(rootView, id);
		if (tvExchangeBox == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_peek_tag;
		TextView tvPeekTag = ViewBindings.findChildViewById(rootView, id);
		if (tvPeekTag == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		// Reached only when all eight lookups succeed, so a root of another type fails here with
		// ClassCastException instead.
		ConstraintLayout root = (ConstraintLayout) rootView;

		// Argument order must match the constructor; four arguments are TextView, so swapping two
		// would still compile but bind the wrong views.
		return new AdapterHomeCardSpicyBoxItemBinding(root, ivCardSpicyBoxTag, ivImage, ivSpicyLockTag, llSpicyBoxCover, tvBox, tvBoxPeek, tvExchangeBox, tvPeekTag);
	}
}
