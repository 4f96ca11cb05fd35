/*
 * Holds typed references to the views of the task-message-info layout, so callers can reach them
 * without finding each child by id. The root may come from inflating the layout resource or from
 * an existing view passed to bind. bind fetches nine child views in a fixed order and builds the
 * object only if every one is found. If one is missing, it throws NullPointerException and names
 * the first missing id. Once built, every field is non-null and never reassigned.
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

public final class BoxTaskMessageInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the root view itself for this field. It is not
   * a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootFrame;

  @NonNull
  public final ImageView hotTip;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView newTip;

  @NonNull
  public final ShapeableImageView taskImage;

  @NonNull
  public final ImageView taskType;

  @NonNull
  public final ImageView videoTag;

  @NonNull
  public final TextView taskCoins;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskTitle;

  /**
   * Stores the views without checking them. Only bind confirms that each one exists in the layout
   * before calling this.
   */
  public BoxTaskMessageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull ImageView hotTip,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivNew,
      @NonNull ShapeableImageView ivTaskImage, @NonNull ImageView ivTaskType,
      @NonNull ImageView ivVideoTag, @NonNull TextView tvTaskCoins, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskTitle) {
    this.rootLayout = rootView;
    this.rootFrame = flRoot;
    this.hotTip = hotTip;
    this.avatar = ivAvatar;
    this.newTip = ivNew;
    this.taskImage = ivTaskImage;
    this.taskType = ivTaskType;
    this.videoTag = ivVideoTag;
    this.taskCoins = tvTaskCoins;
    this.taskContent = tvTaskContent;
    this.taskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same root as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static BoxTaskMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxTaskMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot is
    // false so the call returns the layout's own root instead of the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.view_box_task_message_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxTaskMessageInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because the root is cast first, a root of another type fails here with ClassCastException
      // before any child is looked up.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.hotTip;
      ImageView hotTip = ViewBindings.findChildViewById(rootView, id);
      if (hotTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_task_image;
      ShapeableImageView ivTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImage == null) {
        break missingId;
      }

      id = R.id.iv_task_type;
      ImageView ivTaskType = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskType == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_task_coins;
      TextView tvTaskCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCoins == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new BoxTaskMessageInfoBinding((ConstraintLayout) rootView, flRoot, hotTip, ivAvatar,
          ivNew, ivTaskImage, ivTaskType, ivVideoTag, tvTaskCoins, tvTaskContent, tvTaskTitle);
    }
    // Reached only through a break, so id holds the first absent child. For example, if hotTip is
    // found but iv_avatar is not, R.id.iv_avatar is converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    // The message is a decoded prefix with the resource name appended. The missing view is thrown
    // as an exception rather than returned as null.
    throw new NullPointerException(text.Strings.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
