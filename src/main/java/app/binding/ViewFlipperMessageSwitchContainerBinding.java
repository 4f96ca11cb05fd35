/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views. The inflate overloads
 * inflate it and pass the root to bind, which only checks for null and casts. Callers reach the
 * container through getRoot or the FrameLayout-typed getRootLayout.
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

public final class ViewFlipperMessageSwitchContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewFlipperMessageSwitchContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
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
  public static ViewFlipperMessageSwitchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipperMessageSwitchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_flipper_message_switch_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperMessageSwitchContainerBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the null root is the only case reported, using the
    // decoded message with no resource name appended.
    if (rootView == null) {
      throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
    }

    // A non-null root that is not a FrameLayout throws ClassCastException here instead of the
    // NullPointerException above.
    return new ViewFlipperMessageSwitchContainerBinding((FrameLayout) rootView);
  }
}
