/*
 * Binds the dialog_completed_tips layout, a LinearLayout root, to typed fields after locating
 * seven children by id. bind walks the ids in order and breaks out at the first one that is
 * absent, so the thrown message names that view; flRoot is the root itself, not a child. The
 * constructor stores the four text views and the close image twice, under the tv/iv names and
 * under a second set of names, so both names lead to the same view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogCompletedTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSubAction;

  @NonNull
  public final AppCompatTextView tvTitle;
  /** The same views under the names ActionDialog uses. */
  public final AppCompatTextView actionText;
  public final AppCompatImageView closeImage;
  public final AppCompatTextView contentText;
  public final AppCompatTextView subActionText;
  public final AppCompatTextView titleText;

  public DialogCompletedTipsBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull LinearLayout flRoot, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSubAction,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvSubAction = tvSubAction;
    this.tvTitle = tvTitle;
    // Each alias holds the same reference as its original, so a change made through either, such
    // as setting text, shows through the other; neither can be reassigned since both are final.
    this.actionText = tvAction;
    this.closeImage = ivClose;
    this.contentText = tvContent;
    this.subActionText = tvSubAction;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompletedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompletedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches on its own and a given parent only supplies
    // layout parameters; attaching happens in the addView call, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_completed_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompletedTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // flRoot is not looked up: the root is cast to LinearLayout, which throws ClassCastException
      // for any other root type, and the same object ends up in both rootView and flRoot.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubAction;
      AppCompatTextView tvSubAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCompletedTipsBinding((LinearLayout) rootView, bottomBar, flRoot, ivClose,
          ivImage, tvAction, tvContent, tvSubAction, tvTitle);
    }
    // Only a break gets here, with id set to the first absent child; its resource name is
    // concatenated onto the result of DecoderHolder.INSTANCE.decode to form the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(bs, new byte[]{}).concat(missingId));
  }

  /**
   * Same object as getRoot, returned with its LinearLayout type so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
