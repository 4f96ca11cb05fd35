/*
 * Holds direct references to the views of the dialog_buy_superrec_layout layout, so callers reach
 * them as fields instead of looking them up by id. An instance comes from inflate, which inflates
 * the layout and passes its root to bind, or from bind on a view that is already inflated. bind
 * resolves fourteen child ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws NullPointerException naming the first missing id. All fields are final and
 * set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing which layout this is.
 */
public final class DialogBuySuperrecLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuySuperrecPurchase;

  @NonNull
  public final FrameLayout cardviewPopBuySuperrec;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout ctBuySuperrecCancle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBuySuperrecClose;

  @NonNull
  public final ShapeableImageView ivPopupBuySuperrecHead;

  @NonNull
  public final RecyclerView rvBuySuperrecKind;

  @NonNull
  public final TextView tvBuySuperrecCancel;

  @NonNull
  public final TextView tvBuySuperrecCancelSub;

  @NonNull
  public final TextView tvBuySuperrecContent;

  @NonNull
  public final TextView tvBuySuperrecTitle;

  @NonNull
  public final View viewPopBuySuperrecLine;

  /**
   * Stores the views as given and checks nothing; only bind guarantees that each argument was
   * found, so a direct caller must pass non-null views itself.
   */
  public DialogBuySuperrecLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuySuperrecPurchase, @NonNull FrameLayout cardviewPopBuySuperrec,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout ctBuySuperrecCancle, @NonNull ImageView icon,
      @NonNull ImageView ivBuySuperrecClose, @NonNull ShapeableImageView ivPopupBuySuperrecHead,
      @NonNull RecyclerView rvBuySuperrecKind, @NonNull TextView tvBuySuperrecCancel,
      @NonNull TextView tvBuySuperrecCancelSub, @NonNull TextView tvBuySuperrecContent,
      @NonNull TextView tvBuySuperrecTitle, @NonNull View viewPopBuySuperrecLine) {
    this.rootView = rootView;
    this.btnBuySuperrecPurchase = btnBuySuperrecPurchase;
    this.cardviewPopBuySuperrec = cardviewPopBuySuperrec;
    this.clContent = clContent;
    this.clInfo = clInfo;
    this.ctBuySuperrecCancle = ctBuySuperrecCancle;
    this.icon = icon;
    this.ivBuySuperrecClose = ivBuySuperrecClose;
    this.ivPopupBuySuperrecHead = ivPopupBuySuperrecHead;
    this.rvBuySuperrecKind = rvBuySuperrecKind;
    this.tvBuySuperrecCancel = tvBuySuperrecCancel;
    this.tvBuySuperrecCancelSub = tvBuySuperrecCancelSub;
    this.tvBuySuperrecContent = tvBuySuperrecContent;
    this.tvBuySuperrecTitle = tvBuySuperrecTitle;
    this.viewPopBuySuperrecLine = viewPopBuySuperrecLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogBuySuperrecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuySuperrecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout params; attaching by hand
    // below lets bind receive the layout's own root instead of the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.dialog_buy_superrec_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuySuperrecLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing the exception names
      // btn_buy_superrec_purchase before any later id.
      id = R.id.btn_buy_superrec_purchase;
      TextView btnBuySuperrecPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySuperrecPurchase == null) {
        break missingId;
      }

      id = R.id.cardview_pop_buy_superrec;
      FrameLayout cardviewPopBuySuperrec = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPopBuySuperrec == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ct_buy_superrec_cancle;
      ConstraintLayout ctBuySuperrecCancle = ViewBindings.findChildViewById(rootView, id);
      if (ctBuySuperrecCancle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_buy_superrec_close;
      ImageView ivBuySuperrecClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBuySuperrecClose == null) {
        break missingId;
      }

      id = R.id.iv_popup_buy_superrec_head;
      ShapeableImageView ivPopupBuySuperrecHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupBuySuperrecHead == null) {
        break missingId;
      }

      id = R.id.rv_buy_superrec_kind;
      RecyclerView rvBuySuperrecKind = ViewBindings.findChildViewById(rootView, id);
      if (rvBuySuperrecKind == null) {
        break missingId;
      }

      id = R.id.tv_buy_superrec_cancel;
      TextView tvBuySuperrecCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySuperrecCancel == null) {
        break missingId;
      }

      id = R.id.tv_buy_superrec_cancel_sub;
      TextView tvBuySuperrecCancelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySuperrecCancelSub == null) {
        break missingId;
      }

      id = R.id.tv_buy_superrec_content;
      TextView tvBuySuperrecContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySuperrecContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_superrec_title;
      TextView tvBuySuperrecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySuperrecTitle == null) {
        break missingId;
      }

      id = R.id.view_pop_buy_superrec_line;
      View viewPopBuySuperrecLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPopBuySuperrecLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the layout root to
      // be a ConstraintLayout.
      return new DialogBuySuperrecLayoutBinding((ConstraintLayout) rootView, btnBuySuperrecPurchase,
          cardviewPopBuySuperrec, clContent, clInfo, ctBuySuperrecCancle, icon,
          ivBuySuperrecClose, ivPopupBuySuperrecHead, rvBuySuperrecKind, tvBuySuperrecCancel,
          tvBuySuperrecCancelSub, tvBuySuperrecContent, tvBuySuperrecTitle,
          viewPopBuySuperrecLine);
    }
    // Reached only through break; getResourceName turns the numeric id into its full
    // package:type/entry name, ending in id/icon when the icon lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever DecoderHolder.decoder returns for these arguments with the resource
    // name appended.
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
