/*
 * Binds the view_empty_layout layout, an image and a text placed under a root ConstraintLayout
 * that also serves as the content layout. inflate and inflateWithParent both build the tree and
 * pass it to bind. bind looks up the two children by id and throws with the missing resource name
 * if either is absent. rootView, contentLayout and rootLayout all refer to the same root object.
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

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  // The names the screen uses for the same views.
  public final ConstraintLayout rootLayout;

  public EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivEmptyImage,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.contentLayout = clRoot;
    this.emptyImage = ivEmptyImage;
    this.emptyText = tvEmptyContent;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Another name for the three-argument inflate, with identical behavior.
   */
  @NonNull
  public static EmptyLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent; it is attached below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the cl_root layout.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Only the two children are searched; id keeps the last id tried, so the error names the one
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((ConstraintLayout) rootView, clRoot, ivEmptyImage,
          tvEmptyContent);
    }
    // Reached only when a lookup returned null; the message is the DecoderHolder.Messages.inflate
    // text followed by this name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.inflate(new byte[]{}, new byte[]{})
        .concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Typed alternative to getRoot; it returns the same object as the rootLayout field.
    return rootView;
  }
}
