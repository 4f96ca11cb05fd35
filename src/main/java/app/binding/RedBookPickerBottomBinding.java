/*
 * Binds a FrameLayout bottom view holding a single burn-after checkbox to a typed field. inflate
 * builds the tree, and bind looks up the checkbox, returning the binding or throwing with the
 * resource name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RedBookPickerBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbBurnAfter;

  public RedBookPickerBottomBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbBurnAfter) {
    this.rootView = rootView;
    this.cbBurnAfter = cbBurnAfter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedBookPickerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedBookPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.red_book_picker_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedBookPickerBottomBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can only hold cb_burn_after when the block is left.
    missingId: {
      id = R.id.cb_burn_after;
      CheckBox cbBurnAfter = ViewBindings.findChildViewById(rootView, id);
      if (cbBurnAfter == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new RedBookPickerBottomBinding((FrameLayout) rootView, cbBurnAfter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }

  /**
   * Returns the same instance as getRoot, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
