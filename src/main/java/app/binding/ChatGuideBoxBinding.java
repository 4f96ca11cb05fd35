/*
 * Binds the chat guide box dialog layout. Its ConstraintLayout root holds one image and five text
 * views: title, content, a button, a sub content and a sub button. inflate creates the view from
 * R.layout.dialog_chat_guide_box_a without letting the inflater attach it, adds it to the parent
 * only on request, then calls bind. bind finds each child by id and either returns a binding with
 * all six set or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatGuideBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView boxImage;

  @NonNull
  public final TextView boxBtn;

  @NonNull
  public final TextView boxContent;

  @NonNull
  public final TextView boxSubBtn;

  @NonNull
  public final TextView boxSubContent;

  @NonNull
  public final TextView boxTitle;

  public ChatGuideBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView boxImage, @NonNull TextView boxBtn,
      @NonNull TextView boxContent, @NonNull TextView boxSubBtn,
      @NonNull TextView boxSubContent, @NonNull TextView boxTitle) {
    this.rootView = rootView;
    this.boxImage = boxImage;
    this.boxBtn = boxBtn;
    this.boxContent = boxContent;
    this.boxSubBtn = boxSubBtn;
    this.boxSubContent = boxSubContent;
    this.boxTitle = boxTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ChatGuideBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGuideBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_chat_guide_box_a, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGuideBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the id before the lookup so the failure path can name it. The children
      // are searched under the root, not in the root itself.
      id = R.id.iv_box_image;
      ShapeableImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.tv_box_btn;
      TextView boxBtn = ViewBindings.findChildViewById(rootView, id);
      if (boxBtn == null) {
        break missingId;
      }

      id = R.id.tv_box_content;
      TextView boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.tv_box_sub_btn;
      TextView boxSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (boxSubBtn == null) {
        break missingId;
      }

      id = R.id.tv_box_sub_content;
      TextView boxSubContent = ViewBindings.findChildViewById(rootView, id);
      if (boxSubContent == null) {
        break missingId;
      }

      id = R.id.tv_box_title;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ChatGuideBoxBinding((ConstraintLayout) rootView, boxImage, boxBtn, boxContent,
          boxSubBtn, boxSubContent, boxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
