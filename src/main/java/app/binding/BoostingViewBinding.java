/*
 * Wraps the FrameLayout inflated from R.layout.view_boosting. No child views are looked up, so the
 * binding holds only its root. Both inflate overloads end in bind, which checks the root for null
 * and casts it.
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

public final class BoostingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public BoostingViewBinding(@NonNull FrameLayout rootView) {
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
  public static BoostingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; passing parent still lets it build layout
    // params from that parent.
    View root = inflater.inflate(R.layout.view_boosting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostingViewBinding bind(@NonNull View rootView) {
    // A null root throws before the cast. A root that is not a FrameLayout fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    return new BoostingViewBinding((FrameLayout) rootView);
  }
}
