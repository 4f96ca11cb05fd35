/*
 * Wraps the item_quick_emoji_action_info layout, whose root is a single AppCompatTextView, so the
 * binding has no children to look up and tvQuickEmoji is the root view itself.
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

public final class ItemQuickEmojiActionInfoBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvQuickEmoji;

  private ItemQuickEmojiActionInfoBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvQuickEmoji) {
    this.rootView = rootView;
    this.tvQuickEmoji = tvQuickEmoji;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickEmojiActionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickEmojiActionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_emoji_action_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickEmojiActionInfoBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because a cast of null succeeds and would otherwise leave both
    // fields null despite their NonNull marking.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvQuickEmoji = (AppCompatTextView) rootView;

    // The same view is passed twice, once as root and once as tvQuickEmoji; a root that is not an
    // AppCompatTextView fails the cast on the line above.
    return new ItemQuickEmojiActionInfoBinding((AppCompatTextView) rootView, tvQuickEmoji);
  }
}
