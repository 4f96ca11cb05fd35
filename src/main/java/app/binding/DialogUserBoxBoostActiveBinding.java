/*
 * Gives typed access to one inflated layout whose root is a ConstraintLayout containing a
 * shapeable image and four text views. The inflate overloads create the layout and pass its root
 * to bind. bind casts the root, looks up each child by id, and either returns a holder of final
 * references or throws a NullPointerException naming the first missing id.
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

public final class DialogUserBoxBoostActiveBinding implements ViewBinding {
  /**
   * This is the same object as clRoot; bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the root view rather than by a lookup, so it can never trigger the missing-id
   * error.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLater;

  public DialogUserBoxBoostActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivIcon,
      @NonNull TextView tvBtn, @NonNull TextView tvInfoContent, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvBtn = tvBtn;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLater = tvLater;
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
  public static DialogUserBoxBoostActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBoxBoostActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Any attaching happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_user_box_boost_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBoxBoostActiveBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup so the throw after this block can name whichever one returned
    // null. The first null ends the search.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new DialogUserBoxBoostActiveBinding((ConstraintLayout) rootView, clRoot, ivIcon,
          tvBtn, tvInfoContent, tvInfoTitle, tvLater);
    }
    // The message ends with the resource name in package:type/entry form, such as one ending in
    // id/tvLater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
