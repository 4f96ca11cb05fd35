/*
 * Builds a holder of typed view references for the dialog_chat_guide_box_b layout. inflate creates
 * the view tree and passes it to bind. bind looks up each required child by id in a fixed order,
 * then either builds the holder or throws. The holder stores only final references and does no
 * work after construction.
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

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGImageView;

public final class ChatGuideBoxBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind gets it by casting the root instead of by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clBoxRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PAGImageView pagBoxAfter;

  @NonNull
  public final PAGImageView pagBoxImage;

  @NonNull
  public final TextView tvBoxBtn;

  public ChatGuideBoxBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoxRoot, @NonNull ImageView ivClose,
      @NonNull PAGImageView pagBoxAfter, @NonNull PAGImageView pagBoxImage,
      @NonNull TextView tvBoxBtn) {
    this.rootView = rootView;
    this.clBoxRoot = clBoxRoot;
    this.ivClose = ivClose;
    this.pagBoxAfter = pagBoxAfter;
    this.pagBoxImage = pagBoxImage;
    this.tvBoxBtn = tvBoxBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Root view with its concrete type.
  @NonNull
  public ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGuideBoxBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGuideBoxBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params for the
    // root without adding it. The root is added below only on request, and then parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_chat_guide_box_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGuideBoxBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of a missing-id error.
      ConstraintLayout clBoxRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pag_box_after;
      PAGImageView pagBoxAfter = ViewBindings.findChildViewById(rootView, id);
      if (pagBoxAfter == null) {
        break missingId;
      }

      id = R.id.pag_box_image;
      PAGImageView pagBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (pagBoxImage == null) {
        break missingId;
      }

      id = R.id.tv_box_btn;
      TextView tvBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxBtn == null) {
        break missingId;
      }

      return new ChatGuideBoxBinding2((ConstraintLayout) rootView, clBoxRoot, ivClose, pagBoxAfter,
          pagBoxImage, tvBoxBtn);
    }
    // id still holds the last value set before the break. If iv_close and pag_box_after are found
    // but pag_box_image is not, the message ends with the pag_box_image name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
