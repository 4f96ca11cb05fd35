/*
 * Binds the video_layout_no_control layout, a RelativeLayout root with one RelativeLayout child,
 * surface_container. With a single child to find, bind uses a plain if rather than a labelled
 * block, and both inflate methods reach it after creating the root detached from the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NoControlVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout surfaceContainer;

  public NoControlVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static NoControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.video_layout_no_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoControlVideoBinding bind(@NonNull View rootView) {
    int id = R.id.surface_container;
    RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
    // An absent surface_container leads to a NullPointerException whose message ends with the id's
    // resource name, so bind returns a binding only when the child exists.
    if (surfaceContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message text is kept encoded.
      byte[] data = {};
      throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{})
          .concat(missingId));
    }
    // The root itself must be a RelativeLayout, or the cast throws ClassCastException.
    return new NoControlVideoBinding((RelativeLayout) rootView, surfaceContainer);
  }
}
