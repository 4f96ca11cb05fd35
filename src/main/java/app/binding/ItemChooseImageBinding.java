/*
 * Gives typed access to one inflated layout whose ConstraintLayout root holds a plain ImageView
 * and a ShapeableImageView. The inflate overloads build the layout and pass its root to bind. bind
 * looks up both children and returns a holder of final references, or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemChooseImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeableImageView ivImage;

  public ItemChooseImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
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
  public static ItemChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent, if given,
    // only supplies LayoutParams unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.item_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseImageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The id is kept in a variable outside this block so the throw after it knows which lookup
    // failed.
    missingId: {
      // iv_del is checked first, so if both ids are absent the error names iv_del.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new ItemChooseImageBinding((ConstraintLayout) rootView, ivDel, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
