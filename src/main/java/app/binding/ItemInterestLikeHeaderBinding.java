/*
 * Binds the item_interest_like_header layout, a ConstraintLayout root with an avatar image and two
 * text views, to typed fields. inflate produces the tree and hands it to bind, which resolves the
 * three children by id in order and returns a holder only if every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemInterestLikeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public ItemInterestLikeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root as ConstraintLayout; getRoot returns the same object typed as View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemInterestLikeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestLikeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the layout root, not parent; a true
    // attachToParent then adds it explicitly and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest_like_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestLikeHeaderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each failed lookup breaks out with id already set, so the reported id is the first missing
      // one in this order: iv_avatar, tv_name, tv_num.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout fails here with
      // ClassCastException after the lookups succeed.
      return new ItemInterestLikeHeaderBinding((ConstraintLayout) rootView, ivAvatar, tvName,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
