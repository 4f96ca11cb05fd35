/*
 * Binds the task pop-up info row, an icon and two text views in a ConstraintLayout, for callers
 * that either inflate it here or already hold the root. Every path ends in bind, which looks up
 * the three children once and throws, naming the first one it cannot find.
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

public final class TaskPopInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPrice;

  public TaskPopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskIcon,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskPrice) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskName = tvTaskName;
    this.tvTaskPrice = tvTaskPrice;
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
  public static TaskPopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return TaskPopInfoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand instead of through the inflater, so bind gets the row's
    // root. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_box_task_pop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TaskPopInfoBinding.bind(root);
  }

  @NonNull
  public static TaskPopInfoBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to that child's id. A break leaves it naming the first missing
    // one, checked in the order icon, name, price.
    int id;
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

      id = R.id.tv_task_price;
      TextView tvTaskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrice == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new TaskPopInfoBinding((ConstraintLayout) rootView, ivTaskIcon, tvTaskName,
          tvTaskPrice);
    }
    // Entered only through break. The message is the decoded prefix with the missing id's resource
    // name appended.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(DecoderHolder.messages.decode(bs, new byte[]{}
    ).concat(missingId));
  }
}
