/*
 * Binds the item_box_page_quick_comment layout: a ConstraintLayout root holding two
 * ShapeableImageView avatars and an AppCompatTextView. inflate builds the views and calls bind,
 * which fetches each child by id and constructs the holder only when all three are found;
 * otherwise it throws with the missing id's resource name.
 */
package app.binding;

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
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemBoxPageQuickCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatarLeft;

  @NonNull
  public final ShapeableImageView ivAvatarRight;

  @NonNull
  public final AppCompatTextView tvEmoji;

  public ItemBoxPageQuickCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatarLeft, @NonNull ShapeableImageView ivAvatarRight,
      @NonNull AppCompatTextView tvEmoji) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Gives the root with its concrete ConstraintLayout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemBoxPageQuickCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxPageQuickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the item's root; parent only supplies layout
    // params unless attachToParent asks for addView, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_box_page_quick_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxPageQuickCommentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatarLeft;
      // findChildViewById is generic, so the result is cast to ShapeableImageView here; a child
      // with this id of another class throws ClassCastException instead of reaching the null
      // check.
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

      return new ItemBoxPageQuickCommentBinding((ConstraintLayout) rootView, ivAvatarLeft,
          ivAvatarRight, tvEmoji);
    }
    // If ivAvatarLeft and ivAvatarRight exist but tvEmoji does not, id is R.id.tvEmoji at this
    // point and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
