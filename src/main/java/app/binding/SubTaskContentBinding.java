/*
 * Binds the view_enter_sub_task_content layout, whose LinearLayout root contains an icon ImageView
 * and a content TextView. bind finds the two children by id and reuses the root itself as
 * llSubTaskContent, so rootView and llSubTaskContent refer to the same object. A missing child
 * makes bind throw a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SubTaskContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubTaskIcon;

  @NonNull
  public final LinearLayout llSubTaskContent;

  @NonNull
  public final TextView tvSubTaskContent;

  public SubTaskContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubTaskIcon,
      @NonNull LinearLayout llSubTaskContent, @NonNull TextView tvSubTaskContent) {
    this.rootView = rootView;
    this.ivSubTaskIcon = ivSubTaskIcon;
    this.llSubTaskContent = llSubTaskContent;
    this.tvSubTaskContent = tvSubTaskContent;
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
  public static SubTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_enter_sub_task_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTaskContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sub_task_icon;
      ImageView ivSubTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTaskIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only below the root and would never return the root itself.
      LinearLayout llSubTaskContent = (LinearLayout) rootView;

      id = R.id.tv_sub_task_content;
      TextView tvSubTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTaskContent == null) {
        break missingId;
      }

      return new SubTaskContentBinding((LinearLayout) rootView, ivSubTaskIcon, llSubTaskContent,
          tvSubTaskContent);
    }
    // Reached only by a break. The message ends with the resource name of the id that was not
    // found, for example tv_sub_task_content when the icon exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Engines.decode(new byte[] {}, new byte[] {

    }).concat(missingId));
  }
}
