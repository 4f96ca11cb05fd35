/*
 * Wraps the tag-item layout, a FrameLayout root holding one TextView, so callers reach the text
 * view through a field instead of repeated lookups. Both inflate overloads funnel into bind, which
 * finds the child by id and either builds the binding or throws with the resource name of the
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class AdapterItemHomeFlowTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTagContent;

  public AdapterItemHomeFlowTagBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTagContent) {
    this.rootView = rootView;
    this.tvTagContent = tvTagContent;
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
  public static AdapterItemHomeFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params for the root; attaching is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_home_flow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeFlowTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after the break it still holds the id that failed.
    missingId: {
      id = R.id.tv_tag_content;
      TextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new AdapterItemHomeFlowTagBinding((FrameLayout) rootView, tvTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the full resource name of the missing view.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
