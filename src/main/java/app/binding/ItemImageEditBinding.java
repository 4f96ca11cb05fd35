/*
 * Binds the image-edit item layout, a ConstraintLayout root with eight child views of text, image
 * and frame types, into final fields. inflate builds the view tree without attaching it, adds it
 * to the parent only on request, and hands it to bind. bind looks up each child in a fixed order
 * and stops at the first missing one, throwing with that view's resource name. Once built, the
 * binding holds no other state and its fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class ItemImageEditBinding implements ViewBinding {
  /**
   * Also returned by getRoot and getRootLayout; the second keeps the ConstraintLayout type so
   * callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView halfCover;

  @NonNull
  public final TextView ivBurn;

  @NonNull
  public final FrameLayout ivItemImageEditAddBg;

  @NonNull
  public final AppCompatImageView ivItemImageEditDelete;

  @NonNull
  public final ImageView ivItemImageEditPhoto;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvAddTagContent;

  @NonNull
  public final TextView videoTag;

  /**
   * Takes views already resolved by bind; nothing is looked up or checked here, so direct callers
   * must pass the matching views themselves.
   */
  public ItemImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView halfCover,
      @NonNull TextView ivBurn, @NonNull FrameLayout ivItemImageEditAddBg,
      @NonNull AppCompatImageView ivItemImageEditDelete, @NonNull ImageView ivItemImageEditPhoto,
      @NonNull AppCompatImageView ivState, @NonNull AppCompatTextView tvAddTagContent,
      @NonNull TextView videoTag) {
    this.rootView = rootView;
    this.halfCover = halfCover;
    this.ivBurn = ivBurn;
    this.ivItemImageEditAddBg = ivItemImageEditAddBg;
    this.ivItemImageEditDelete = ivItemImageEditDelete;
    this.ivItemImageEditPhoto = ivItemImageEditPhoto;
    this.ivState = ivState;
    this.tvAddTagContent = tvAddTagContent;
    this.videoTag = videoTag;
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
  public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order; for example, if halfCover and ivBurn are found but
    // iv_item_image_edit_add_bg is not, id holds that third id at the break and the remaining five
    // views are never searched.
    missingId: {
      id = R.id.halfCover;
      TextView halfCover = ViewBindings.findChildViewById(rootView, id);
      if (halfCover == null) {
        break missingId;
      }

      id = R.id.ivBurn;
      TextView ivBurn = ViewBindings.findChildViewById(rootView, id);
      if (ivBurn == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_add_bg;
      FrameLayout ivItemImageEditAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageEditAddBg == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_delete;
      // The lookup's return type is inferred from the variable, so a view with this id but another
      // class fails with ClassCastException here rather than taking the missing-view path.
      AppCompatImageView ivItemImageEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageEditDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_photo;
      ImageView ivItemImageEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageEditPhoto == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvAddTagContent;
      AppCompatTextView tvAddTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagContent == null) {
        break missingId;
      }

      id = R.id.video_tag;
      TextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemImageEditBinding((ConstraintLayout) rootView, halfCover, ivBurn,
          ivItemImageEditAddBg, ivItemImageEditDelete, ivItemImageEditPhoto, ivState,
          tvAddTagContent, videoTag);
    }
    // getResourceName turns the failed id into its package:type/entry form, which is appended to
    // the decoded prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
