/*
 * Binds a layout whose only bound view is its FrameLayout root, so bind needs no child lookups: it
 * checks for null, casts, and stores the root in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class PopSpicyBoxTipLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSpicyTipsRoot;

  public PopSpicyBoxTipLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSpicyTipsRoot) {
    this.rootView = rootView;
    this.flSpicyTipsRoot = flSpicyTipsRoot;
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
  public static PopSpicyBoxTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpicyBoxTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_spicy_box_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpicyBoxTipLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check guards direct callers; the message
    // carries no resource name because no id was looked up.
    if (rootView == null) {
      throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
    }

    // flSpicyTipsRoot and rootView end up as the same object, and the cast throws
    // ClassCastException if the view is not a FrameLayout.
    FrameLayout flSpicyTipsRoot = (FrameLayout) rootView;
    return new PopSpicyBoxTipLayoutBinding((FrameLayout) rootView, flSpicyTipsRoot);
  }
}
