/*
 * Maps the views of the dialog_visited_f_layout layout onto typed fields: a FrameLayout root, two
 * plain images, two ShapeableImageViews, two RelativeLayouts and three text views. inflate creates
 * the view tree and delegates to bind. bind checks each required child by id in a fixed order and
 * builds the holder only when all nine are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import decoding.DecoderHolder;
import com.calvodor.nayo.R;

public final class DialogVisitedFBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopMatchClose;

  @NonNull
  public final ImageView ivPopMatchHeart;

  @NonNull
  public final ShapeableImageView ivPopMatchMe;

  @NonNull
  public final ShapeableImageView ivPopMatchShe;

  /**
   * Although named with an iv prefix, this field is a TextView, and bind looks it up as one.
   */
  @NonNull
  public final TextView ivPopMatchTop;

  @NonNull
  public final RelativeLayout rlPopMatchButton;

  @NonNull
  public final RelativeLayout rlPopMatchContent;

  @NonNull
  public final TextView tvPopMatchBtn;

  @NonNull
  public final TextView tvPopMatchText;

  /**
   * The parameter rlPopMatchConent is stored in the field rlPopMatchContent. In bind, the matching
   * view comes from the id rl_pop_match_conent.
   */
  public DialogVisitedFBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPopMatchClose,
      @NonNull ImageView ivPopMatchHeart, @NonNull ShapeableImageView ivPopMatchMe,
      @NonNull ShapeableImageView ivPopMatchShe, @NonNull TextView ivPopMatchTop,
      @NonNull RelativeLayout rlPopMatchButton, @NonNull RelativeLayout rlPopMatchConent,
      @NonNull TextView tvPopMatchBtn, @NonNull TextView tvPopMatchText) {
    this.rootView = rootView;
    this.ivPopMatchClose = ivPopMatchClose;
    this.ivPopMatchHeart = ivPopMatchHeart;
    this.ivPopMatchMe = ivPopMatchMe;
    this.ivPopMatchShe = ivPopMatchShe;
    this.ivPopMatchTop = ivPopMatchTop;
    this.rlPopMatchButton = rlPopMatchButton;
    this.rlPopMatchContent = rlPopMatchConent;
    this.tvPopMatchBtn = tvPopMatchBtn;
    this.tvPopMatchText = tvPopMatchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogVisitedFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitedFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_visited_f_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitedFBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break it names the view that was
    // not found.
    int id;
    // A break skips the return and lands at the exception. The checks run in this order, so the
    // first missing id wins.
    missingId: {
      id = R.id.iv_pop_match_close;
      ImageView ivPopMatchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_heart;
      ImageView ivPopMatchHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchHeart == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_me;
      // If the view with this id is not a ShapeableImageView, the assignment throws
      // ClassCastException rather than reporting a missing id.
      ShapeableImageView ivPopMatchMe = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchMe == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_she;
      ShapeableImageView ivPopMatchShe = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchShe == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_top;
      TextView ivPopMatchTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchTop == null) {
        break missingId;
      }

      id = R.id.rl_pop_match_button;
      RelativeLayout rlPopMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPopMatchButton == null) {
        break missingId;
      }

      // The layout id is spelled rl_pop_match_conent, while the field it fills is
      // rlPopMatchContent.
      id = R.id.rl_pop_match_conent;
      RelativeLayout rlPopMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPopMatchContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_match_btn;
      TextView tvPopMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_match_text;
      TextView tvPopMatchText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMatchText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a FrameLayout.
      return new DialogVisitedFBinding((FrameLayout) rootView, ivPopMatchClose, ivPopMatchHeart,
          ivPopMatchMe, ivPopMatchShe, ivPopMatchTop, rlPopMatchButton, rlPopMatchContent,
          tvPopMatchBtn, tvPopMatchText);
    }
    // For example, if tv_pop_match_text is the only view not found, id holds
    // R.id.tv_pop_match_text and the name has the form package:id/tv_pop_match_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of DecoderHolder.decoder.lookup with that name appended.
    throw new NullPointerException(DecoderHolder.decoder.lookup(new byte[] {}, new byte[]{})
        .concat(missingId));
  }
}
