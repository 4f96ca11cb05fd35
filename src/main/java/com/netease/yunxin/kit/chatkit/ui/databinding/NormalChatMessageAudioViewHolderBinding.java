/*
 * Turns the normal_chat_message_audio_view_holder resource into a typed holder for its
 * RelativeLayout root and the animation, ivUnread and tvTime children. The root is exposed twice,
 * through getRoot and through the container field, and both point at the same view. bind checks
 * the three children in a fixed order and builds the binding only when all are present.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageAudioViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView animation;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeableImageView ivUnread;

  @NonNull
  public final TextView tvTime;

  private NormalChatMessageAudioViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView animation, @NonNull RelativeLayout container,
      @NonNull ShapeableImageView ivUnread, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.ivUnread = ivUnread;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_chat_message_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // animation is checked first, so when several children are missing the error names
      // animation.
      id = R.id.animation;
      AppCompatImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. If the root is not a RelativeLayout,
      // this cast fails with a ClassCastException before ivUnread is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ivUnread;
      ShapeableImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and container are the same object cast twice, so changing layout params or
      // children through either one affects the other.
      return new NormalChatMessageAudioViewHolderBinding((RelativeLayout) rootView, animation,
          container, ivUnread, tvTime);
    }
    // For example, with animation and ivUnread present but tvTime absent, id holds R.id.tvTime
    // here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
