/*
 * Binds the dialog_buy_chat_times_layout layout to typed fields, so callers reach its widgets
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds thirteen child views by resource id and hands them, with the root, to the
 * constructor. All fourteen fields are final and set once, so an instance never changes after it
 * is built. If any child view is absent, bind throws NullPointerException instead of returning a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class BuyTimesDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuyVipCancel;

  @NonNull
  public final ConstraintLayout ctPopBuyTimesOpenVip;

  @NonNull
  public final ConstraintLayout ctlPopBuyTimesContainer;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ShapeableImageView ivTag;

  @NonNull
  public final ShapeableImageView ivTopPopupBuyTimesRighthead;

  /**
   * Only stored here; no adapter or layout manager is set, so the caller must attach them before
   * any items appear.
   */
  @NonNull
  public final RecyclerView rlvPopBuyTimes;

  @NonNull
  public final TextView tvPopBuyTimesBtn;

  @NonNull
  public final TextView tvPopBuyTimesOpenVip;

  @NonNull
  public final TextView tvPopBuyTimesOpenVipDes;

  @NonNull
  public final TextView tvPopupBuyTimesTitle;

  @NonNull
  public final TextView tvPopupBuyTimesTitleDes;

  @NonNull
  public final View viewPopBuyTimesLine;

  /**
   * Stores the given views without checking them. Only bind ensures each argument was found, so
   * code that calls this constructor directly must keep that rule itself.
   */
  public BuyTimesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuyVipCancel, @NonNull ConstraintLayout ctPopBuyTimesOpenVip,
      @NonNull ConstraintLayout ctlPopBuyTimesContainer, @NonNull FrameLayout flHead,
      @NonNull ShapeableImageView ivTag, @NonNull ShapeableImageView ivTopPopupBuyTimesRighthead,
      @NonNull RecyclerView rlvPopBuyTimes, @NonNull TextView tvPopBuyTimesBtn,
      @NonNull TextView tvPopBuyTimesOpenVip, @NonNull TextView tvPopBuyTimesOpenVipDes,
      @NonNull TextView tvPopupBuyTimesTitle, @NonNull TextView tvPopupBuyTimesTitleDes,
      @NonNull View viewPopBuyTimesLine) {
    this.rootView = rootView;
    this.btnBuyVipCancel = btnBuyVipCancel;
    this.ctPopBuyTimesOpenVip = ctPopBuyTimesOpenVip;
    this.ctlPopBuyTimesContainer = ctlPopBuyTimesContainer;
    this.flHead = flHead;
    this.ivTag = ivTag;
    this.ivTopPopupBuyTimesRighthead = ivTopPopupBuyTimesRighthead;
    this.rlvPopBuyTimes = rlvPopBuyTimes;
    this.tvPopBuyTimesBtn = tvPopBuyTimesBtn;
    this.tvPopBuyTimesOpenVip = tvPopBuyTimesOpenVip;
    this.tvPopBuyTimesOpenVipDes = tvPopBuyTimesOpenVipDes;
    this.tvPopupBuyTimesTitle = tvPopupBuyTimesTitle;
    this.tvPopupBuyTimesTitleDes = tvPopupBuyTimesTitleDes;
    this.viewPopBuyTimesLine = viewPopBuyTimesLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; this is the view a dialog or container should
    // display.
    return rootView;
  }

  @NonNull
  public static BuyTimesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent; parent,
    // when given, only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_buy_chat_times_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BuyTimesDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was missing. Only a complete set of views reaches the
    // return inside the block.
    missingId: {
      id = R.id.btn_buy_vip_cancel;
      TextView btnBuyVipCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVipCancel == null) {
        break missingId;
      }

      id = R.id.ct_pop_buy_times_open_vip;
      ConstraintLayout ctPopBuyTimesOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ctPopBuyTimesOpenVip == null) {
        break missingId;
      }

      id = R.id.ctl_pop_buy_times_container;
      ConstraintLayout ctlPopBuyTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopBuyTimesContainer == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ShapeableImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_top_popup_buy_times_righthead;
      ShapeableImageView ivTopPopupBuyTimesRighthead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPopupBuyTimesRighthead == null) {
        break missingId;
      }

      id = R.id.rlv_pop_buy_times;
      RecyclerView rlvPopBuyTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlvPopBuyTimes == null) {
        break missingId;
      }

      id = R.id.tv_pop_buy_times_btn;
      TextView tvPopBuyTimesBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBuyTimesBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_buy_times_open_vip;
      TextView tvPopBuyTimesOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBuyTimesOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_pop_buy_times_open_vip_des;
      TextView tvPopBuyTimesOpenVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBuyTimesOpenVipDes == null) {
        break missingId;
      }

      id = R.id.tv_popup_buy_times_title;
      TextView tvPopupBuyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupBuyTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_popup_buy_times_title_des;
      TextView tvPopupBuyTimesTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupBuyTimesTitleDes == null) {
        break missingId;
      }

      id = R.id.view_pop_buy_times_line;
      View viewPopBuyTimesLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPopBuyTimesLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all child lookups have already succeeded.
      return new BuyTimesDialogBinding((ConstraintLayout) rootView, btnBuyVipCancel,
          ctPopBuyTimesOpenVip, ctlPopBuyTimesContainer, flHead, ivTag, ivTopPopupBuyTimesRighthead,
          rlvPopBuyTimes, tvPopBuyTimesBtn, tvPopBuyTimesOpenVip, tvPopBuyTimesOpenVipDes,
          tvPopupBuyTimesTitle, tvPopupBuyTimesTitleDes, viewPopBuyTimesLine);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name in the
    // form package:type/entry, for example one ending in id/iv_tag when ivTag is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix comes from DecoderHolder.decoder, and the resource name is appended with
    // concat, so the exception identifies the missing view.
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
