/*
 * Binds the views of the dialog_like_chat_image layout into one object whose final fields hold the
 * root, two icon views, a shapeable image and four text views. inflate builds the tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent, so a returned object has every field set. clRoot is not looked up: it is the
 * root itself, so clRoot and rootView refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class LikeChatImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMediaTag;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvAskAgain;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views as given without checking them; only bind guarantees that they are non-null
   * and come from one inflated tree.
   */
  public LikeChatImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivMediaTag,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvAskAgain,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivMediaTag = ivMediaTag;
    this.tvAction = tvAction;
    this.tvAskAgain = tvAskAgain;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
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
  public static LikeChatImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeChatImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. The
    // addView below then attaches the view, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_like_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeChatImageDialogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      // Cast rather than looked up, so it throws ClassCastException before any lookup if the root
      // is not a ConstraintLayout. No id is recorded for it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // unchecked, so a view with this id but another class throws ClassCastException here instead
      // of breaking out.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMediaTag;
      AppCompatImageView ivMediaTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTag == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAskAgain;
      AppCompatTextView tvAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAgain == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LikeChatImageDialogBinding((ConstraintLayout) rootView, clRoot, ivClose, ivImage,
          ivMediaTag, tvAction, tvAskAgain, tvContent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, which is appended to the text from DecoderHolder.decoder to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
