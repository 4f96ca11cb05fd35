/*
 * Binds a media thumbnail item: a ShapeableImageView preview, a duration label, a tips text, a
 * lock overlay with its icon, a paid video icon, and a circular progress indicator with an icon
 * inside it. inflate loads the layout and calls bind, which checks eight child ids in a fixed
 * order and builds the binding only when all are found. On the first missing id, bind throws with
 * that id's resource name, so a caller never holds a partly filled binding.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageThumbnailViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView lockIcon;

  /**
   * Looked up separately from lockIcon. Because each search starts at the root, nesting in the
   * layout does not change how either view is found.
   */
  @NonNull
  public final ConstraintLayout lockLayout;

  @NonNull
  public final AppCompatImageView paidVideoIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Fetched apart from progressBar, so its visibility can be set independently of the indicator.
   */
  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvTips;

  private NormalChatMessageThumbnailViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull AppCompatImageView lockIcon,
      @NonNull ConstraintLayout lockLayout, @NonNull AppCompatImageView paidVideoIcon,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.duration = duration;
    this.lockIcon = lockIcon;
    this.lockLayout = lockLayout;
    this.paidVideoIcon = paidVideoIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageThumbnailViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for attaching getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageThumbnailViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent's layout params apply while the returned view stays the item
    // root, which bind expects. The manual addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_message_thumbnail_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageThumbnailViewHolderBinding bind(@NonNull View rootView) {
    // Tracks the id under check. Because of the break, it still names the failing id when control
    // reaches the error path.
    int id;
    // Each null lookup breaks out of this block. The successful path returns from inside it, so
    // the lines after it handle only failures.
    missingId: {
      id = R.id.duration;
      // Lookups run in this order: duration, lockIcon, lockLayout, paidVideoIcon, progress_bar,
      // progress_bar_inside_icon, thumbnail, tvTips. For example, if thumbnail and tvTips are both
      // absent, the error names thumbnail, because it is checked seventh.
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      ConstraintLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.paidVideoIcon;
      AppCompatImageView paidVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (paidVideoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new NormalChatMessageThumbnailViewHolderBinding((ConstraintLayout) rootView, duration,
          lockIcon, lockLayout, paidVideoIcon, progressBar, progressBarInsideIcon, thumbnail,
          tvTips);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the id name stands in for returning null, keeping every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
