/*
 * Binds the dialog_message_boom_using_layout layout to typed fields for the dialog code. inflate
 * produces the root and hands it to bind. bind takes the root itself as clRoot, then finds nine
 * child views in a fixed order, from ctContent to tv_message_boom_use_title. If any lookup returns
 * null, bind stops there and throws a NullPointerException carrying that view's resource name;
 * otherwise it returns a binding whose fields stay fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class MessageBoomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout ctContent;

  @NonNull
  public final ConstraintLayout ctMessageBoomGuideView;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass.
   * findChildViewById has a generic return, so a view of the wrong type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText etMessageBoomContent;

  @NonNull
  public final ImageView ivMessageBoomTop;

  @NonNull
  public final LinearLayout llMessageBoomContainer;

  @NonNull
  public final TextView tvBtnMessageBoom;

  @NonNull
  public final TextView tvMessageBoomCancel;

  @NonNull
  public final TextView tvMessageBoomContent;

  @NonNull
  public final TextView tvMessageBoomUseTitle;

  public MessageBoomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout ctContent,
      @NonNull ConstraintLayout ctMessageBoomGuideView,
      @NonNull EditText etMessageBoomContent, @NonNull ImageView ivMessageBoomTop,
      @NonNull LinearLayout llMessageBoomContainer, @NonNull TextView tvBtnMessageBoom,
      @NonNull TextView tvMessageBoomCancel, @NonNull TextView tvMessageBoomContent,
      @NonNull TextView tvMessageBoomUseTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ctContent = ctContent;
    this.ctMessageBoomGuideView = ctMessageBoomGuideView;
    this.etMessageBoomContent = etMessageBoomContent;
    this.ivMessageBoomTop = ivMessageBoomTop;
    this.llMessageBoomContainer = llMessageBoomContainer;
    this.tvBtnMessageBoom = tvBtnMessageBoom;
    this.tvMessageBoomCancel = tvMessageBoomCancel;
    this.tvMessageBoomContent = tvMessageBoomContent;
    this.tvMessageBoomUseTitle = tvMessageBoomUseTitle;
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
  public static MessageBoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent. When
    // attachToParent is set, the root is added with addView right after.
    View root = inflater.inflate(R.layout.dialog_message_boom_using_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBoomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails before any child is looked up and
      // before id is assigned.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // This id is spelled ctContent, unlike the snake_case ids after it, so the layout must keep
      // that exact id name.
      id = R.id.ctContent;
      ConstraintLayout ctContent = ViewBindings.findChildViewById(rootView, id);
      if (ctContent == null) {
        break missingId;
      }

      id = R.id.ct_message_boom_guide_view;
      ConstraintLayout ctMessageBoomGuideView = ViewBindings.findChildViewById(rootView, id);
      if (ctMessageBoomGuideView == null) {
        break missingId;
      }

      id = R.id.et_message_boom_content;
      EditText etMessageBoomContent = ViewBindings.findChildViewById(rootView, id);
      if (etMessageBoomContent == null) {
        break missingId;
      }

      id = R.id.iv_message_boom_top;
      ImageView ivMessageBoomTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBoomTop == null) {
        break missingId;
      }

      id = R.id.ll_message_boom_container;
      LinearLayout llMessageBoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBoomContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn_message_boom;
      TextView tvBtnMessageBoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMessageBoom == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_cancel;
      TextView tvMessageBoomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_content;
      TextView tvMessageBoomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomContent == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_use_title;
      TextView tvMessageBoomUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomUseTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every @NonNull field really holds a view.
      return new MessageBoomDialogBinding((ConstraintLayout) rootView, clRoot, ctContent,
          ctMessageBoomGuideView, etMessageBoomContent, ivMessageBoomTop,
          llMessageBoomContainer, tvBtnMessageBoom, tvMessageBoomCancel, tvMessageBoomContent,
          tvMessageBoomUseTitle);
    }
    // id is the last one assigned before the break, which is the first absent view. For example, a
    // missing iv_message_boom_top after three found views gives R.id.iv_message_boom_top.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytesMissingId = {};
    String message = DecoderHolder.Messages.decode(bytesMissingId, new byte[]{}).concat(missingId);
    // The exception propagates out of bind and both inflate overloads. A root already added to
    // parent by addView stays attached when it is thrown.
    throw new NullPointerException(message);
  }
}
