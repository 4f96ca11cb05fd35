/*
 * Turns the chat_pop_emoji_menu_item_layout resource into a typed holder for its FrameLayout root
 * and the menuTitle text view. Inflation and binding are split: an already inflated view can be
 * wrapped through bind directly, while the inflate overloads create the view first and then pass
 * it to bind.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatPopEmojiMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuTitle;

  private ChatPopEmojiMenuItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopEmojiMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopEmojiMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_pop_emoji_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopEmojiMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new ChatPopEmojiMenuItemLayoutBinding((FrameLayout) rootView, menuTitle);
    }
    // Here id still holds the ID whose lookup failed, so for a missing title the message names it
    // in the package:id/menu_title form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
