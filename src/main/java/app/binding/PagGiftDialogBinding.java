/*
 * Binds the dialog_pag_gift layout, which holds a close ImageView and a libpag PAGView under a
 * ConstraintLayout root. inflate builds the tree and bind looks up the two children by id. bind
 * returns the binding only if both exist; otherwise it throws a NullPointerException ending with
 * the missing id's resource name.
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

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class PagGiftDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PAGView pagView;

  public PagGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false yields the layout root rather than the parent; attachment happens only through the
    // addView when requested.
    View root = inflater.inflate(R.layout.dialog_pag_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose is looked up first, so if both children are missing the exception names ivClose.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pagView;
      // The view with id pagView must be a PAGView, or the cast throws ClassCastException instead
      // of reaching the null check.
      PAGView pagView = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new PagGiftDialogBinding((ConstraintLayout) rootView, ivClose, pagView);
    }
    // Appends the resource name of whichever id failed to the getMessage text.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
