/*
 * Holds typed references to the views of the remaining chat times dialog: a ConstraintLayout root,
 * two inner ConstraintLayouts, a FrameLayout, a LinearLayout, three image views and five
 * TextViews. Code obtains an instance through one of the inflate overloads, which inflate
 * dialog_chat_left_times_layout and hand the result to bind, or by calling bind directly on an
 * already inflated view. bind looks up twelve children by id in one pass and only constructs the
 * binding when every lookup returns a view. A single missing id aborts the whole binding with an
 * exception that names that id, so every field of a returned instance refers to a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class DialogChatLeftTimesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctPopLeftTimesBtn;

  @NonNull
  public final ConstraintLayout ctlPopLeftTimesContainer;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivLeftTimesImg;

  /**
   * Declared as ShapeableImageView rather than ImageView, so the iv_tag view in the layout must be
   * that Material class or the typed lookup fails.
   */
  @NonNull
  public final ShapeableImageView ivTag;

  @NonNull
  public final ShapeableImageView ivTopPopupBuyTimesRighthead;

  @NonNull
  public final LinearLayout llLeftTimesContainer;

  @NonNull
  public final TextView tvLeftTimesDesc;

  @NonNull
  public final TextView tvPopLeftTimesCancel;

  @NonNull
  public final TextView tvPopLeftTimesTitle;

  @NonNull
  public final TextView tvPopLeftTimesUseNow;

  @NonNull
  public final TextView tvPopLeftTimesUseNowDes;

  /**
   * The constructor copies its thirteen arguments into fields and does no lookups or checks of its
   * own; the non-null guarantee for each field comes from bind.
   */
  public DialogChatLeftTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctPopLeftTimesBtn,
      @NonNull ConstraintLayout ctlPopLeftTimesContainer, @NonNull FrameLayout flHead,
      @NonNull ImageView ivLeftTimesImg, @NonNull ShapeableImageView ivTag,
      @NonNull ShapeableImageView ivTopPopupBuyTimesRighthead,
      @NonNull LinearLayout llLeftTimesContainer, @NonNull TextView tvLeftTimesDesc,
      @NonNull TextView tvPopLeftTimesCancel, @NonNull TextView tvPopLeftTimesTitle,
      @NonNull TextView tvPopLeftTimesUseNow, @NonNull TextView tvPopLeftTimesUseNowDes) {
    this.rootView = rootView;
    this.ctPopLeftTimesBtn = ctPopLeftTimesBtn;
    this.ctlPopLeftTimesContainer = ctlPopLeftTimesContainer;
    this.flHead = flHead;
    this.ivLeftTimesImg = ivLeftTimesImg;
    this.ivTag = ivTag;
    this.ivTopPopupBuyTimesRighthead = ivTopPopupBuyTimesRighthead;
    this.llLeftTimesContainer = llLeftTimesContainer;
    this.tvLeftTimesDesc = tvLeftTimesDesc;
    this.tvPopLeftTimesCancel = tvPopLeftTimesCancel;
    this.tvPopLeftTimesTitle = tvPopLeftTimesTitle;
    this.tvPopLeftTimesUseNow = tvPopLeftTimesUseNow;
    this.tvPopLeftTimesUseNowDes = tvPopLeftTimesUseNowDes;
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
  public static DialogChatLeftTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root is created detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatLeftTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching the root; when attachToParent is true the
    // explicit addView attaches it once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_left_times_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatLeftTimesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup so that, on a break, id still holds the failing one;
    // with twelve sequential checks, a layout missing both fl_head and tv_left_times_desc reports
    // fl_head, since it is checked earlier.
    missingId: {
      id = R.id.ct_pop_left_times_btn;
      ConstraintLayout ctPopLeftTimesBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctPopLeftTimesBtn == null) {
        break missingId;
      }

      id = R.id.ctl_pop_left_times_container;
      ConstraintLayout ctlPopLeftTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopLeftTimesContainer == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_left_times_img;
      ImageView ivLeftTimesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTimesImg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // The lookup is typed, so a view with this id but a different class fails with
      // ClassCastException rather than taking the missing-id path.
      ShapeableImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_top_popup_buy_times_righthead;
      ShapeableImageView ivTopPopupBuyTimesRighthead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPopupBuyTimesRighthead == null) {
        break missingId;
      }

      id = R.id.ll_left_times_container;
      LinearLayout llLeftTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTimesContainer == null) {
        break missingId;
      }

      id = R.id.tv_left_times_desc;
      TextView tvLeftTimesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimesDesc == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_cancel;
      TextView tvPopLeftTimesCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_title;
      TextView tvPopLeftTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_use_now;
      TextView tvPopLeftTimesUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesUseNow == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_use_now_des;
      TextView tvPopLeftTimesUseNowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesUseNowDes == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root is cast rather than searched for,
      // so the layout's top-level element must be a ConstraintLayout.
      return new DialogChatLeftTimesBinding((ConstraintLayout) rootView, ctPopLeftTimesBtn,
          ctlPopLeftTimesContainer, flHead, ivLeftTimesImg, ivTag, ivTopPopupBuyTimesRighthead,
          llLeftTimesContainer, tvLeftTimesDesc, tvPopLeftTimesCancel, tvPopLeftTimesTitle,
          tvPopLeftTimesUseNow, tvPopLeftTimesUseNowDes);
    }
    // Converts the last attempted id into its resource name so the thrown message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
