/*
 * Binds a layout with no referenced children, so the binding holds only the ConstraintLayout root.
 * The inflate overloads inflate view_vip_page_liked and pass the result to bind, which does no id
 * lookups, only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class VipPageLikedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VipPageLikedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static VipPageLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPageLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the addView below attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_vip_page_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPageLikedBinding bind(@NonNull View rootView) {
    // The only failure check here: with no child ids to look up, a null root throws with the
    // decoded message alone, with no resource name appended.
    if (rootView == null) {
      throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}));
    }

    // The cast requires the layout's root to be a ConstraintLayout; any other root type fails with
    // ClassCastException.
    return new VipPageLikedBinding((ConstraintLayout) rootView);
  }
}
