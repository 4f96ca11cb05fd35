/*
 * Binds the view_inbox_empty_layout layout to fields for an ImageView and three TextViews. bind
 * looks up those four children by id and also exposes the ConstraintLayout root a second time, as
 * clRoot. Callers use either inflate overload, or call bind on a view that is already inflated. On
 * every path, a missing child ends in NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EmptyInboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * Only stored; any click handling must be set by the caller.
   */
  @NonNull
  public final TextView tvBtnEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptySubContent;

  public EmptyInboxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivEmptyImage, @NonNull TextView tvBtnEmpty,
      @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptySubContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivEmptyImage = ivEmptyImage;
    this.tvBtnEmpty = tvBtnEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptySubContent = tvEmptySubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_inbox_empty_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInboxBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout raises
      // ClassCastException, which the missing-id path does not handle.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_btn_empty;
      TextView tvBtnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_content;
      TextView tvEmptySubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubContent == null) {
        break missingId;
      }

      return new EmptyInboxBinding((ConstraintLayout) rootView, clRoot, ivEmptyImage, tvBtnEmpty,
          tvEmptyContent, tvEmptySubContent);
    }
    // Example: if tv_empty_content is absent, the lookups for iv_empty_image and tv_btn_empty
    // succeed, id holds R.id.tv_empty_content, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
