/*
 * Binds a custom tab layout with a FrameLayout root holding a ConstraintLayout, an ImageView and
 * two TextViews, exposing each as a final field. inflate creates the tree without attaching, adds
 * it to the parent only when asked, and passes it to bind. bind finds the four children in a fixed
 * order and throws with the resource name of the first missing one, so a returned binding never
 * has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class ViewMyBoxTabCustomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTabInfo;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Stores the given views without checks; bind is the path that resolves them from the layout.
   */
  public ViewMyBoxTabCustomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTabInfo, @NonNull ImageView ivTag, @NonNull TextView tvTabName,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.clTabInfo = clTabInfo;
    this.ivTag = ivTag;
    this.tvTabName = tvTabName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ViewMyBoxTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyBoxTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_my_box_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyBoxTabCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order; for example, if cl_tab_info and iv_tag are found but
    // tv_tab_name is not, id holds R.id.tv_tab_name at the break and tvUnreadCount is never
    // searched.
    missingId: {
      id = R.id.cl_tab_info;
      ConstraintLayout clTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTabInfo == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // The variable's type sets the lookup's return type, so a view with this id but another
      // class throws ClassCastException here rather than reaching the missing-view path.
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewMyBoxTabCustomBinding((FrameLayout) rootView, clTabInfo, ivTag, tvTabName,
          tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the missing view's full resource name to form the
    // exception message.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
