/*
 * Wraps a layout that is a single AppCompatTextView with no children, so the binding's root and
 * its one field are the same view. bind does no id lookups and only rejects a null root.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageReplayNormalViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvReply;

  private NormalChatMessageReplayNormalViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvReply) {
    this.rootView = rootView;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageReplayNormalViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageReplayNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params, and the returned view is the text
    // view itself, which bind casts.
    View root = inflater.inflate(R.layout.normal_chat_message_replay_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageReplayNormalViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught here explicitly, and the
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvReply is the root view itself, so tvReply and getRoot() return the same object. A root
    // that is not an AppCompatTextView fails here with ClassCastException.
    AppCompatTextView tvReply = (AppCompatTextView) rootView;

    return new NormalChatMessageReplayNormalViewBinding((AppCompatTextView) rootView, tvReply);
  }
}
