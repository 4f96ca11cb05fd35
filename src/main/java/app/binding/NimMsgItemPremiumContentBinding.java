/*
 * Binds a premium-content message item: a media area with image and tag, a content column with
 * title and text views, and a ConstraintLayout root that also fills ctNimContainer. The inflate
 * overloads inflate nim_msg_item_premium_content_layout and pass the view to bind. bind casts the
 * root first, then requires seven children in a fixed order. It throws a NullPointerException
 * naming the first missing id, and finally points ctNimContainer at the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimMsgItemPremiumContentBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout ctNimContainer;

	/**
	 * Declared as ConstraintLayout, so the view with id flMedia must be one; otherwise the generic
	 * lookup result fails with ClassCastException when assigned.
	 */
	@NonNull
	public final ConstraintLayout flMedia;

	@NonNull
	public final ShapeableImageView ivImage;

	@NonNull
	public final AppCompatImageView ivTag;

	@NonNull
	public final LinearLayout llContent;

	@NonNull
	public final TextView tvMsgContent;

	@NonNull
	public final TextView tvMsgTitle;

	@NonNull
	public final TextView tvRecContent;

	public NimMsgItemPremiumContentBinding(
			@NonNull ConstraintLayout root,
			@NonNull ConstraintLayout ctNimContainer,
			@NonNull ConstraintLayout flMedia,
			@NonNull ShapeableImageView ivImage,
			@NonNull AppCompatImageView ivTag,
			@NonNull LinearLayout llContent,
			@NonNull TextView tvMsgContent,
			@NonNull TextView tvMsgTitle,
			@NonNull TextView tvRecContent
	) {
		this.root = root;
		this.ctNimContainer = ctNimContainer;
		this.flMedia = flMedia;
		this.ivImage = ivImage;
		this.ivTag = ivTag;
		this.llContent = llContent;
		this.tvMsgContent = tvMsgContent;
		this.tvMsgTitle = tvMsgTitle;
		this.tvRecContent = tvRecContent;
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
	public static NimMsgItemPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root's layout attributes are not resolved and the view stays
		// detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NimMsgItemPremiumContentBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.nim_msg_item_premium_content_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NimMsgItemPremiumContentBinding bind(@NonNull View rootView) {
		int id;
		ConstraintLayout root;
		ConstraintLayout ctNimContainer;
		// Casting first means a root of the wrong type fails with ClassCastException before any
		// child is checked.
		root = (ConstraintLayout) rootView;
		id = R.id.flMedia;
		ConstraintLayout flMedia = ViewBindings.findChildViewById(rootView, id);
		if (flMedia == null) {
			// The message ends with the full resource name of the id, in the form
			// package:id/flMedia, so the failing id can be read from the exception.
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.ivImage;
		ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
		if (ivImage == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.ivTag;
		AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
		if (ivTag == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.ll_content;
		// A view of another type under ll_content fails on this assignment with
		// ClassCastException, not at the null check.
		LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
		if (llContent == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_msg_content;
		TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
		if (tvMsgContent == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tv_msg_title;
		TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
		if (tvMsgTitle == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		id = R.id.tvRecContent;
		TextView tvRecContent = ViewBindings.findChildViewById(rootView, id);
		if (tvRecContent == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}
		// Not looked up by id: findChildViewById only searches below rootView, so the container is
		// the root itself and bind makes both fields the same object.
		ctNimContainer = root;

		// Order must follow the constructor; the three TextView arguments, and the two
		// ConstraintLayout ones after root, could be swapped without a compile error.
		return new NimMsgItemPremiumContentBinding(root, ctNimContainer, flMedia, ivImage, ivTag, llContent, tvMsgContent, tvMsgTitle, tvRecContent);
	}
}
