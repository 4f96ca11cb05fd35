/*
 * Binds the dialog_system_image_full_layout views to typed fields: an EvaAnimViewV3, two
 * ImageViews and a PAGView under a ConstraintLayout root. inflate creates the tree, optionally
 * attaches it by hand, and then calls bind. bind requires all four children. It stops at the first
 * one it cannot find and throws a NullPointerException naming that resource.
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

import com.calvodor.nayo.R;
import com.yy.yyeva.view.EvaAnimViewV3;

import org.libpag.PAGView;

import decoding.DecoderHolder;

public final class DialogSystemImageFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EvaAnimViewV3 evaView;

  @NonNull
  public final ImageView ivSystemImage;

  @NonNull
  public final ImageView ivSystemImageClose;

  @NonNull
  public final PAGView pagView;

  public DialogSystemImageFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull EvaAnimViewV3 evaView, @NonNull ImageView ivSystemImage,
      @NonNull ImageView ivSystemImageClose, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.evaView = evaView;
    this.ivSystemImage = ivSystemImage;
    this.ivSystemImageClose = ivSystemImageClose;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogSystemImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_system_image_full_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemImageFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both animation views, the EvaAnimViewV3 here and the PAGView below, must be present;
      // missing either one fails the bind.
      id = R.id.evaView;
      EvaAnimViewV3 evaView = ViewBindings.findChildViewById(rootView, id);
      if (evaView == null) {
        break missingId;
      }

      id = R.id.iv_system_image;
      ImageView ivSystemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemImage == null) {
        break missingId;
      }

      id = R.id.iv_system_image_close;
      ImageView ivSystemImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemImageClose == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a prior check, so a different root type
      // throws ClassCastException instead of the missing-view error.
      return new DialogSystemImageFullBinding((ConstraintLayout) rootView, evaView, ivSystemImage,
          ivSystemImageClose, pagView);
    }
    // id still holds the lookup that failed; its full resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(encoded, new byte[]{})
        .concat(missingId));
  }
}
