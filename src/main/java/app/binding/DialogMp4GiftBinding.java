/*
 * Binds the dialog_mp4_gift layout to fields for its root ConstraintLayout, a container frame and
 * a close image. inflate builds the tree from the layout and passes it to bind. bind can also wrap
 * a tree inflated elsewhere. It fails with an exception naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.DecoderHolder;

import com.calvodor.nayo.R;

public final class DialogMp4GiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  public DialogMp4GiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogMp4GiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMp4GiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mp4_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMp4GiftBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    // fl_container is checked before ivClose, so when both are missing the exception names
    // fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogMp4GiftBinding((ConstraintLayout) rootView, flContainer, ivClose);
    }
    // getResourceName turns the failing id into its full name, of the form package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the result of DecoderHolder.decoder.lookup followed by that name.
    throw new NullPointerException(DecoderHolder.decoder.lookup(new byte[] {}, new byte[]{})
        .concat(missingId));
  }
}
