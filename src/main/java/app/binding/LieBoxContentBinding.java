/*
 * Binds the user-home content layout, which has a FrameLayout root and two text children, to typed
 * fields. inflate builds the view tree and optionally adds it to a parent, then passes it to bind.
 * bind checks both text views in order before constructing the object. A missing child ends in a
 * NullPointerException naming its resource id.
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

public final class LieBoxContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Refers to the root view itself, the same object as rootLayout, and not to a child.
   */
  @NonNull
  public final FrameLayout lieBoxRoot;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTag;

  public LieBoxContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLieBoxRoot,
      @NonNull TextView tvItemLieBoxContent, @NonNull TextView tvLieBoxContentTag) {
    this.rootLayout = rootView;
    this.lieBoxRoot = flLieBoxRoot;
    this.contentText = tvItemLieBoxContent;
    this.contentTag = tvLieBoxContentTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LieBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LieBoxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The parent only
    // supplies layout params, and it is attached manually when requested.
    View root = inflater.inflate(R.layout.adapter_item_user_home_lie_box_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LieBoxContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails at this cast with ClassCastException before the
      // children are checked.
      FrameLayout flLieBoxRoot = (FrameLayout) rootView;

      id = R.id.tv_item_lie_box_content;
      TextView tvItemLieBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLieBoxContent == null) {
        break missingId;
      }

      id = R.id.tv_lie_box_content_tag;
      TextView tvLieBoxContentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLieBoxContentTag == null) {
        break missingId;
      }

      return new LieBoxContentBinding((FrameLayout) rootView, flLieBoxRoot, tvItemLieBoxContent,
          tvLieBoxContentTag);
    }
    // id is whichever of the two lookups returned null first. If the content text is missing, the
    // tag is never checked and only the content id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(text.Strings.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
