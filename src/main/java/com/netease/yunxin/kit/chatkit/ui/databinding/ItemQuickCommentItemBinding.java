/*
 * Turns the item_quick_comment_item resource into a typed holder for its ConstraintLayout root,
 * two avatar image views and the tvEmoji text view. bind finds each child in turn and builds the
 * binding only after all three are found. inflate creates the view tree and hands it to bind, so a
 * caller gets either a complete binding or an exception.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ItemQuickCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatarLeft;

  @NonNull
  public final ShapeableImageView ivAvatarRight;

  @NonNull
  public final AppCompatTextView tvEmoji;

  private ItemQuickCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatarLeft, @NonNull ShapeableImageView ivAvatarRight,
      @NonNull AppCompatTextView tvEmoji) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order: left avatar, then right avatar, then emoji text. id is
      // overwritten before each one, so whatever it holds at a break names the first child that
      // was absent.
      id = R.id.ivAvatarLeft;
      ShapeableImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ShapeableImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found, so a missing child
      // is reported before a wrong root type would be.
      return new ItemQuickCommentItemBinding((ConstraintLayout) rootView, ivAvatarLeft,
          ivAvatarRight, tvEmoji);
    }
    // For example, if both avatars exist but tvEmoji does not, the message ends with the resource
    // name of R.id.tvEmoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
