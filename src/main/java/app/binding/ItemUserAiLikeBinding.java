/*
 * Binds an item layout whose ConstraintLayout root holds a ShapeableImageView and a plain
 * ImageView, exposing both as final fields. inflate creates the view tree, attaches it only on
 * request, and passes it to bind. bind resolves the two children in order and throws with the
 * resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class ItemUserAiLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLikeAvatar;

  @NonNull
  public final ImageView ivLikeCover;

  /**
   * Stores the views as given; bind is the path that guarantees they came from this layout.
   */
  public ItemUserAiLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLikeAvatar, @NonNull ImageView ivLikeCover) {
    this.rootView = rootView;
    this.ivLikeAvatar = ivLikeAvatar;
    this.ivLikeCover = ivLikeCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemUserAiLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAiLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_ai_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAiLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if iv_like_avatar is found but iv_like_cover is not, id holds
    // R.id.iv_like_cover at the break and the message names that view.
    missingId: {
      id = R.id.iv_like_avatar;
      ShapeableImageView ivLikeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like_cover;
      ImageView ivLikeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserAiLikeBinding((ConstraintLayout) rootView, ivLikeAvatar, ivLikeCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the missing view's resource name.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
