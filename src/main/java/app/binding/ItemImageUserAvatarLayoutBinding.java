/*
 * Holds typed references to the views of item_image_user_avatar_layout: a ConstraintLayout root,
 * an edit photo ImageView, an AppCompatImageView status icon, a LinearLayout box and four text
 * views. inflate builds the tree, and bind walks the seven child ids in a fixed order, stopping at
 * the first one that is missing. The result is all or nothing: a holder is returned only when
 * every child is found, so none of its fields is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class ItemImageUserAvatarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView halfCoverText;

  @NonNull
  public final TextView burnText;

  @NonNull
  public final ImageView itemImageEditPhoto;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final LinearLayout spicyBox;

  @NonNull
  public final TextView lockedText;

  @NonNull
  public final TextView videoTagText;

  /**
   * Each parameter maps to one field by position. The field names differ from the layout ids, so
   * halfCover is stored as halfCoverText and ivBurn as burnText.
   */
  public ItemImageUserAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView halfCover, @NonNull TextView ivBurn, @NonNull ImageView ivItemImageEditPhoto,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llSpicyBox,
      @NonNull TextView tvLocked, @NonNull TextView videoTag) {
    this.rootView = rootView;
    this.halfCoverText = halfCover;
    this.burnText = ivBurn;
    this.itemImageEditPhoto = ivItemImageEditPhoto;
    this.statusImage = ivStatus;
    this.spicyBox = llSpicyBox;
    this.lockedText = tvLocked;
    this.videoTagText = videoTag;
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
  public static ItemImageUserAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUserAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back unattached but carries layout params built
    // for the parent, if one was given.
    View root = inflater.inflate(R.layout.item_image_user_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUserAvatarLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first id that is not found is reported.
    int id;
    missingId: {
      id = R.id.halfCover;
      TextView halfCover = ViewBindings.findChildViewById(rootView, id);
      if (halfCover == null) {
        break missingId;
      }

      id = R.id.ivBurn;
      // The ivBurn id is read as a TextView. findChildViewById returns a generic type, so a view
      // of another type would fail here with ClassCastException rather than at the null check.
      TextView ivBurn = ViewBindings.findChildViewById(rootView, id);
      if (ivBurn == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_photo;
      ImageView ivItemImageEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageEditPhoto == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_spicy_box;
      LinearLayout llSpicyBox = ViewBindings.findChildViewById(rootView, id);
      if (llSpicyBox == null) {
        break missingId;
      }

      id = R.id.tvLocked;
      TextView tvLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocked == null) {
        break missingId;
      }

      id = R.id.video_tag;
      TextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemImageUserAvatarLayoutBinding((ConstraintLayout) rootView, halfCover, ivBurn,
          ivItemImageEditPhoto, ivStatus, llSpicyBox, tvLocked, videoTag);
    }
    // id holds whichever of the seven lookups failed. If ll_spicy_box is the first missing view,
    // tvLocked and video_tag are never searched and the message names ll_spicy_box.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] key = {};
    throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}).concat(missingId));
  }
}
