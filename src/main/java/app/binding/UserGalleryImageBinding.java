/*
 * Gives typed access to a gallery item layout. Its ConstraintLayout root holds a FrameLayout, a
 * ShapeableImageView, an AppCompatImageView and three TextViews. Both inflate overloads end in
 * bind. bind resolves the six children in a fixed order and throws naming the first missing one,
 * so any built binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UserGalleryImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  /**
   * Declared as a TextView, and bind looks it up with that type. Code treating it as an image view
   * would not compile.
   */
  @NonNull
  public final TextView ivBurn;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Also a TextView, despite sitting alongside the image views.
   */
  @NonNull
  public final TextView ivItemImageEditAddIcon;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView ivVideo;

  /**
   * The arguments follow the same order bind resolves them in. Callers of this constructor must
   * supply views that are already non-null.
   */
  public UserGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdd, @NonNull TextView ivBurn,
      @NonNull ShapeableImageView ivImage, @NonNull TextView ivItemImageEditAddIcon,
      @NonNull AppCompatImageView ivStatus, @NonNull TextView ivVideo) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivBurn = ivBurn;
    this.ivImage = ivImage;
    this.ivItemImageEditAddIcon = ivItemImageEditAddIcon;
    this.ivStatus = ivStatus;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same instance as getRoot, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static UserGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches. addView below does it only on request, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_user_gallery_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGalleryImageBinding bind(@NonNull View rootView) {
          // id always holds the id being looked up, so after a break it identifies the first
          // missing child.
          int id;
          missingId: {
              // The order is flAdd, ivBurn, ivImage, the add icon, ivStatus, ivVideo. If only
              // ivVideo is missing, all five earlier lookups succeed and the error names ivVideo.
              id = R.id.flAdd;
              FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
              if (flAdd == null) {
                  break missingId;
              }
      
              id = R.id.ivBurn;
              TextView ivBurn = ViewBindings.findChildViewById(rootView, id);
              if (ivBurn == null) {
                  break missingId;
              }
      
              id = R.id.ivImage;
              ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
              if (ivImage == null) {
                  break missingId;
              }
      
              id = R.id.iv_item_image_edit_add_icon;
              TextView ivItemImageEditAddIcon = ViewBindings.findChildViewById(rootView, id);
              if (ivItemImageEditAddIcon == null) {
                  break missingId;
              }
      
              id = R.id.ivStatus;
              AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
              if (ivStatus == null) {
                  break missingId;
              }
      
              id = R.id.ivVideo;
              TextView ivVideo = ViewBindings.findChildViewById(rootView, id);
              if (ivVideo == null) {
                  break missingId;
              }
      
              // Runs only after all six lookups succeed. The cast throws ClassCastException if the
              // layout root is not a ConstraintLayout.
              return new UserGalleryImageBinding((ConstraintLayout) rootView, flAdd, ivBurn, ivImage,
                  ivItemImageEditAddIcon, ivStatus, ivVideo);
          }
          String missingId = rootView.getResources().getResourceName(id);
          byte[] data = {};
          // The message is the decoder's output followed by the missing view's resource name, so a
          // layout edit that drops one of the six ids fails at bind time.
          throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }
}
