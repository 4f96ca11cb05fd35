/*
 * Binds the adapter_item_box_task_info item layout: an icon, a name and two price texts under a
 * root ConstraintLayout. inflate creates the tree, optionally attaches it to a parent, and passes
 * it to bind. bind resolves the four children by id in order and throws with the first missing
 * resource name.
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

public final class TaskInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskOldPrice;

  @NonNull
  public final TextView taskPrice;

  /**
   * Stores the views unchecked; instances from bind always have all four children found.
   */
  public TaskInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskIcon,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskOldPrice,
      @NonNull TextView tvTaskPrice) {
    this.rootView = rootView;
    this.taskIcon = ivTaskIcon;
    this.taskName = tvTaskName;
    this.taskOldPrice = tvTaskOldPrice;
    this.taskPrice = tvTaskPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_item_box_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by resource name.
    int id;
    // If tv_task_old_price is missing, the icon and name lookups succeed, the block is left at the
    // third lookup, and id is left at R.id.tv_task_old_price for the error message.
    missingId: {
      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_old_price;
      TextView tvTaskOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_task_price;
      TextView tvTaskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new TaskInfoItemBinding((ConstraintLayout) rootView, ivTaskIcon, tvTaskName,
          tvTaskOldPrice, tvTaskPrice);
    }
    // The message is the DecoderHolder.Messages.inflate text followed by this resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.inflate(new byte[]{}, new byte[]{})
        .concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, typed as ConstraintLayout.
    return rootView;
  }
}
