/*
 * Binds the item_user_home_other_horizontal_tags layout to its LinearLayout root and the flow_tags
 * TouchRecyclerView. The inflate methods inflate without attaching, optionally add the root to the
 * parent, then delegate to bind, which is also the entry point for a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.TouchRecyclerView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class HomeTagsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchRecyclerView flowTags;

  public HomeTagsBinding(@NonNull LinearLayout rootView, @NonNull TouchRecyclerView flowTags) {
    this.rootView = rootView;
    this.flowTags = flowTags;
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
  public static HomeTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.item_user_home_other_horizontal_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTagsBinding bind(@NonNull View rootView) {
    int id;
    // flow_tags is the only child looked up; if it is absent, the break skips construction and
    // falls through to the exception below, whose message ends with that id's resource name.
    missingId: {
      id = R.id.flow_tags;
      TouchRecyclerView flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      return new HomeTagsBinding((LinearLayout) rootView, flowTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is kept encoded.
    byte[] data = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{})
        .concat(missingId));
  }
}
