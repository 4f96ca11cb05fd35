/*
 * Turns the normal_chat_fragment resource into a typed holder for its LinearLayout root, a
 * ChatView and the fl_loading frame. The inflate overloads build the view tree and pass it to
 * bind. bind looks up both children before constructing the binding, so a caller never sees a
 * binding with either child absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

import view.ChatView;

public final class NormalChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final FrameLayout flLoading;

  private NormalChatFragmentBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView,
      @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chatView;
      // findChildViewById returns null rather than throwing when no child carries this ID, and
      // that null is what routes control to the error path below.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // Checked only after chatView is found, so when both children are missing the error names
      // chatView.
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, after both children have been found.
      return new NormalChatFragmentBinding((LinearLayout) rootView, chatView, flLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
