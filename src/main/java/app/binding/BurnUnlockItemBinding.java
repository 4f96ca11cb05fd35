/*
 * Binds the burn-unlock message item layout to typed fields. inflate builds the view from
 * R.layout.nim_msg_item_burn_unlock, adds it to a parent if asked, and hands it to bind, which
 * finds the image, video tag and text children. A missing child stops binding with a
 * NullPointerException naming that child's resource, so callers get either a binding with every
 * field set or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class BurnUnlockItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView videoTag;

  @NonNull
  public final AppCompatTextView contentText;

  public BurnUnlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ShapeableImageView image,
      @NonNull AppCompatImageView videoTag, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.image = image;
    this.videoTag = videoTag;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BurnUnlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BurnUnlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_msg_item_burn_unlock, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BurnUnlockItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // contentRoot is the root itself, cast once here, so contentRoot and rootView are the same
      // object.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // Lookups run in this order: ivImage, then ivVideoTag, then tvContent. If several children
      // are missing, only the first in that order is reported.
      id = R.id.ivImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivVideoTag;
      AppCompatImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new BurnUnlockItemBinding((ConstraintLayout) rootView, contentRoot, image, videoTag,
          contentText);
    }
    // id still holds the id of the lookup that failed, so its full resource name is appended to
    // the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
