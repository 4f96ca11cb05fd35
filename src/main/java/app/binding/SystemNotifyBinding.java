/*
 * Builds an immutable set of references to the root and six required children of one layout,
 * covering a list, an empty-state group and title texts. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up the children in a fixed order and returns a complete
 * instance, or throws with the name of the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SystemNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Checked first in bind, so its absence is reported before any other missing child.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * The same LinearLayout as rootView, obtained by casting the root rather than by an id search.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmptyDir;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  public SystemNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull LinearLayout flRoot,
      @NonNull ImageView ivEmptyImage, @NonNull RecyclerView rvList,
      @NonNull TextView tvEmptyDir, @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.flRoot = flRoot;
    this.ivEmptyImage = ivEmptyImage;
    this.rvList = rvList;
    this.tvEmptyDir = tvEmptyDir;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params; false keeps it
    // detached until the addView below.
    View root = inflater.inflate(R.layout.activity_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      // Cast only after cl_empty is found; a root that is not a LinearLayout then throws
      // ClassCastException here, while a missing cl_empty is reported first.
      LinearLayout flRoot = (LinearLayout) rootView;

      // The remaining checks run in the order iv_empty_image, rv_list, tv_empty_dir, tv_left,
      // tv_title; with rv_list and tv_left both absent, the break fires at rv_list.
      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty_dir;
      TextView tvEmptyDir = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDir == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every required child has been found here, so none of the constructor arguments is null.
      return new SystemNotifyBinding((LinearLayout) rootView, clEmpty, flRoot, ivEmptyImage,
          rvList, tvEmptyDir, tvLeft, tvTitle);
    }
    // id still holds the view that failed its check; getResourceName maps it to the full resource
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
