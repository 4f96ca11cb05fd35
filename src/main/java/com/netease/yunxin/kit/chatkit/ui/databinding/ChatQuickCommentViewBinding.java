/*
 * Wraps the chat_quick_comment_view layout, whose root is itself a RecyclerView, so binding needs
 * no child lookup and only casts the root.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatQuickCommentViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvQuickReplyInfo;

  private ChatQuickCommentViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvQuickReplyInfo) {
    this.rootView = rootView;
    this.rvQuickReplyInfo = rvQuickReplyInfo;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuickCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuickCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_quick_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuickCommentViewBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the parameter name as the message, because the cast
    // below would otherwise pass null through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvQuickReplyInfo and rootView end up as the same object, so getRoot and the field are
    // interchangeable; a root that is not a RecyclerView fails this cast.
    RecyclerView rvQuickReplyInfo = (RecyclerView) rootView;

    return new ChatQuickCommentViewBinding((RecyclerView) rootView, rvQuickReplyInfo);
  }
}
