/*
 * Holds typed references to the views of the chat empty-state layout, built either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind.
 * bind looks up four children by id, reuses the root as the inner layout, and passes everything to
 * the constructor, or throws naming the first id it could not find.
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

public final class ChatEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout ctlEmptyLayoutRoot;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final TextView tvBtnEmpty;

  @NonNull
  public final TextView tvEmptyDir;

  @NonNull
  public final TextView tvEmptyTitle;

  public ChatEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlEmptyLayoutRoot, @NonNull ImageView ivEmptyImage,
      @NonNull TextView tvBtnEmpty, @NonNull TextView tvEmptyDir, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ctlEmptyLayoutRoot = ctlEmptyLayoutRoot;
    this.ivEmptyImage = ivEmptyImage;
    this.tvBtnEmpty = tvBtnEmpty;
    this.tvEmptyDir = tvEmptyDir;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.see_me_chat_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChatEmptyBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      // The root itself serves as ctlEmptyLayoutRoot. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout ctlEmptyLayoutRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_empty_dir;
      TextView tvEmptyDir = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDir == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ChatEmptyBinding((ConstraintLayout) rootView, ctlEmptyLayoutRoot, ivEmptyImage,
          tvBtnEmpty, tvEmptyDir, tvEmptyTitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a full
    // name such as package:id/tv_empty_dir.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix from DecoderHolder.Messages.decode followed by that resource name.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[0], new byte[0]).concat(missingId));
  }
}
