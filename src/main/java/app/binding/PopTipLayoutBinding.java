/*
 * Binds pop_tip_layout, a FrameLayout with no required children. bind stores the same root in both
 * rootView and frameRoot, so the two fields and getRootLayout refer to one object.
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

public final class PopTipLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  public PopTipLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.frameRoot = flRoot;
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
  public static PopTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; any attaching happens through
    // the explicit addView.
    View root = inflater.inflate(R.layout.pop_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected before either cast, with a decoded message and no id appended,
    // because no child lookup takes place.
    if (rootView == null) {
      byte[] key = {};
      throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}));
    }

    return new PopTipLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
