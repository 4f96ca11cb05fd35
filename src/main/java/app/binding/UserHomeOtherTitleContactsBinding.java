/*
 * Binds the user home title-and-contacts item layout, whose root is a LinearLayout, so
 * getRootLayout and the root cast use that type. It exposes a FlexboxLayout of tags and a title
 * TextView. inflate builds item_user_home_other_title_contacts and passes the root to bind, which
 * finds flow_tags and then tv_info_title and throws naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UserHomeOtherTitleContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flowTags;

  @NonNull
  public final TextView tvInfoTitle;

  public UserHomeOtherTitleContactsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flowTags, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.flowTags = flowTags;
    this.tvInfoTitle = tvInfoTitle;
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
  public static UserHomeOtherTitleContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeOtherTitleContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's LinearLayout, which bind casts;
    // attaching, when requested, is a separate addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_user_home_other_title_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeOtherTitleContactsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flow_tags;
      FlexboxLayout flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even when both
      // children were found.
      return new UserHomeOtherTitleContactsBinding((LinearLayout) rootView, flowTags, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
