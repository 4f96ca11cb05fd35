/*
 * Binds the fragment_edit_wheel layout to typed fields for its LinearLayout root, the save label
 * and the wheel picker. Both inflate methods end in bind, which finds each child by id and throws
 * if one is absent, so a binding returned by bind never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EditWheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final WheelView wheel;

  public EditWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSave,
      @NonNull WheelView wheel) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.wheel = wheel;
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
  public static EditWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; a true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_edit_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWheelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view,
    // checked in the order tv_save then wheel.
    missingId: {
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.wheel;
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      return new EditWheelBinding((LinearLayout) rootView, tvSave, wheel);
    }
    // The absent view's resource name is appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is kept encoded.
    byte[] data = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{})
        .concat(missingId));
  }
}
