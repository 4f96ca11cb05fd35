/*
 * Holds typed references to the dialog_user_avatar_declined layout. Its FrameLayout root contains
 * an error panel, a loading panel and a content column with an avatar, a tag icon, and title,
 * description and action texts. inflate builds the tree and calls bind, which resolves ten
 * children by id one after another and then constructs the binding. The root view is also stored
 * as rootFrame, so those two fields are one object. If any id is missing, bind throws naming that
 * id and returns no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class DialogUserAvatarDeclinedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to R.id.flError and typed as a ConstraintLayout. The generic lookup result is cast on
   * assignment, so a view of another class under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Same object as rootView; it is set from the cast root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * actionText, desc, errorText, laterText, retryButton and titleText map to tvAction, tvDesc,
   * tvError, tvLater, tvRetryBtn and tvTitle.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatTextView laterText;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final AppCompatTextView titleText;

  public DialogUserAvatarDeclinedBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flError, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivTag, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvError, @NonNull AppCompatTextView tvLater, @NonNull TextView tvRetryBtn,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.errorLayout = flError;
    this.loadingLayout = flLoading;
    this.rootFrame = flRoot;
    this.avatar = ivAvatar;
    this.tag = ivTag;
    this.contentLayout = llContent;
    this.actionText = tvAction;
    this.desc = tvDesc;
    this.errorText = tvError;
    this.laterText = tvLater;
    this.retryButton = tvRetryBtn;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAvatarDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAvatarDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_user_avatar_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAvatarDeclinedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run flError, flLoading, then ivAvatar through tvTitle. The first id found absent
      // is the one named in the exception.
      id = R.id.flError;
      ConstraintLayout flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a FrameLayout throws
      // ClassCastException only after flError and flLoading were found; if either of those is
      // missing, the missing-id exception comes first.
      FrameLayout flRoot = (FrameLayout) rootView;
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLater;
      AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvRetryBtn;
      TextView tvRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoot.
      return new DialogUserAvatarDeclinedBinding((FrameLayout) rootView, flError, flLoading, flRoot,
          ivAvatar, ivTag, llContent, tvAction, tvDesc, tvError, tvLater, tvRetryBtn, tvTitle);
    }
    // The exception text is the decoder's result followed by the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
