/*
 * Binds the user-home title-and-tags item, a LinearLayout root holding a RecyclerView and a title
 * text, to typed fields. inflate builds the tree and optionally attaches it, then delegates to
 * bind. bind requires both children and reports the first one missing by resource name through a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class UserHomeOtherTitleTagsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView flowTags;

  @NonNull
  public final TextView infoTitle;

  /**
   * Stores the three views unchecked. Only bind guarantees they exist.
   */
  public UserHomeOtherTitleTagsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flowTags, @NonNull TextView tvInfoTitle) {
    this.rootLayout = rootView;
    this.flowTags = flowTags;
    this.infoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static UserHomeOtherTitleTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeOtherTitleTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned, with the parent supplying only layout
    // params.
    View root = inflater.inflate(R.layout.item_user_home_other_title_tags, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeOtherTitleTagsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unlike the other bindings, this one does not cast the root first, so lookups run on any
      // view type.
      id = R.id.flow_tags;
      RecyclerView flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after both children are found. A root of another
      // type therefore fails with ClassCastException instead of the missing-view exception.
      return new UserHomeOtherTitleTagsBinding((LinearLayout) rootView, flowTags, tvInfoTitle);
    }
    // id is R.id.flow_tags if the list is missing, otherwise R.id.tv_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(text.Strings.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
