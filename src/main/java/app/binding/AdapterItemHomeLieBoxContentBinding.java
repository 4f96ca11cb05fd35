/*
 * Wraps the inflated adapter_item_home_lie_box_content layout in typed view references. Either
 * inflate overload builds the view tree and hands it to bind, which checks for the two required
 * text views and builds the holder. getRoot and getRootLayout return the same frame. The root
 * frame is stored twice, as rootView and lieBoxRoot, so both fields refer to one object. If a
 * required view is absent, binding fails with a NullPointerException that carries the resource
 * name of the id that was not found.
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

public final class AdapterItemHomeLieBoxContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout lieBoxRoot;

  @NonNull
  public final TextView itemLieBoxContent;

  @NonNull
  public final TextView lieBoxContentTag;

  public AdapterItemHomeLieBoxContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLieBoxRoot, @NonNull TextView tvItemLieBoxContent,
      @NonNull TextView tvLieBoxContentTag) {
    this.rootView = rootView;
    this.lieBoxRoot = flLieBoxRoot;
    this.itemLieBoxContent = tvItemLieBoxContent;
    this.lieBoxContentTag = tvLieBoxContentTag;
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
  public static AdapterItemHomeLieBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeLieBoxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params,
    // while attaching stays under this method's control through the addView below.
    View root = inflater.inflate(R.layout.adapter_item_home_lie_box_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeLieBoxContentBinding bind(@NonNull View rootView) {
    // The root itself is the lie box frame; the other child views are required.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a FrameLayout; no lookup is
      // needed because the root is the frame itself.
      FrameLayout lieBoxRoot = (FrameLayout) rootView;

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

      return new AdapterItemHomeLieBoxContentBinding((FrameLayout) rootView, lieBoxRoot,
          tvItemLieBoxContent, tvLieBoxContentTag);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing tv_lie_box_content_tag yields a name of the form package:id/tv_lie_box_content_tag,
    // which is appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] key = {};
    throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}).concat(missingId));
  }
}
