/*
 * Binds the boost info dialog layout, whose ConstraintLayout root holds a content container, an
 * image and three TextViews, exposing each as a final non-null field. The inflate overloads create
 * the view tree from dialog_boost_info_touse_layout and delegate to bind. bind looks the five
 * children up in a fixed order and builds the binding only when all are present. Otherwise it
 * stops at the first absent one and throws, so a caller never receives a binding with a null
 * field.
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

public final class DialogBoostInfoTouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPopBoostTouse;

  @NonNull
  public final TextView tvPopBoostTouseBtn;

  @NonNull
  public final TextView tvPopBoostTouseCancel;

  @NonNull
  public final TextView tvPopBoostTouseContent;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument is non-null.
   */
  public DialogBoostInfoTouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPopBoostTouse,
      @NonNull TextView tvPopBoostTouseBtn, @NonNull TextView tvPopBoostTouseCancel,
      @NonNull TextView tvPopBoostTouseContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPopBoostTouse = ivPopBoostTouse;
    this.tvPopBoostTouseBtn = tvPopBoostTouseBtn;
    this.tvPopBoostTouseCancel = tvPopBoostTouseCancel;
    this.tvPopBoostTouseContent = tvPopBoostTouseContent;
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
  public static DialogBoostInfoTouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostInfoTouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflation does not add the view itself;
    // the explicit addView below does that once, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_boost_info_touse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostInfoTouseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clContent, image, button, cancel, content; if, for example, the image and the
    // button were both missing, the error names only iv_pop_boost_touse because the block breaks
    // at the first failure.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_pop_boost_touse;
      ImageView ivPopBoostTouse = ViewBindings.findChildViewById(rootView, id);
      if (ivPopBoostTouse == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_touse_btn;
      TextView tvPopBoostTouseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostTouseBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_touse_cancel;
      TextView tvPopBoostTouseCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostTouseCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_touse_content;
      TextView tvPopBoostTouseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostTouseContent == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the root is cast, not looked up, so
      // the layout's root must itself be a ConstraintLayout.
      return new DialogBoostInfoTouseBinding((ConstraintLayout) rootView, clContent,
          ivPopBoostTouse, tvPopBoostTouseBtn, tvPopBoostTouseCancel, tvPopBoostTouseContent);
    }
    // getResourceName turns the stored numeric id back into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
