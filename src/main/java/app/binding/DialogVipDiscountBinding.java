/*
 * Holds typed references to the views of the dialog_vip_discount_layout layout, so callers need no
 * findViewById calls. An instance comes from inflate, which inflates the layout and hands its root
 * to bind, or from bind called directly on an already inflated view. bind looks up each required
 * child in a fixed order and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException that names the first missing view. Every field is final and is set
 * once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogVipDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to this type rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clVipDiscount;

  @NonNull
  public final CountdownView cvVipDiscountCount;

  @NonNull
  public final ImageView ivVipDiscountClose;

  @NonNull
  public final ImageView ivVipDiscountLine;

  @NonNull
  public final ImageView ivVipDiscountTitle;

  @NonNull
  public final ImageView ivVipDiscountToday;

  @NonNull
  public final LinearLayout llVipDiscountContent;

  @NonNull
  public final RelativeLayout rlVipDiscountCount;

  @NonNull
  public final TextView tvVipDiscountBtn;

  @NonNull
  public final TextView tvVipDiscountCount;

  @NonNull
  public final TextView tvVipDiscountCurrent;

  @NonNull
  public final TextView tvVipDiscountOrigin;

  @NonNull
  public final TextView tvVipDiscountTitle;

  /**
   * Stores the views exactly as given and performs no lookups or checks, so a caller using it
   * directly must pass matching views itself.
   */
  public DialogVipDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipDiscount, @NonNull CountdownView cvVipDiscountCount,
      @NonNull ImageView ivVipDiscountClose, @NonNull ImageView ivVipDiscountLine,
      @NonNull ImageView ivVipDiscountTitle, @NonNull ImageView ivVipDiscountToday,
      @NonNull LinearLayout llVipDiscountContent, @NonNull RelativeLayout rlVipDiscountCount,
      @NonNull TextView tvVipDiscountBtn, @NonNull TextView tvVipDiscountCount,
      @NonNull TextView tvVipDiscountCurrent, @NonNull TextView tvVipDiscountOrigin,
      @NonNull TextView tvVipDiscountTitle) {
    this.rootView = rootView;
    this.clVipDiscount = clVipDiscount;
    this.cvVipDiscountCount = cvVipDiscountCount;
    this.ivVipDiscountClose = ivVipDiscountClose;
    this.ivVipDiscountLine = ivVipDiscountLine;
    this.ivVipDiscountTitle = ivVipDiscountTitle;
    this.ivVipDiscountToday = ivVipDiscountToday;
    this.llVipDiscountContent = llVipDiscountContent;
    this.rlVipDiscountCount = rlVipDiscountCount;
    this.tvVipDiscountBtn = tvVipDiscountBtn;
    this.tvVipDiscountCount = tvVipDiscountCount;
    this.tvVipDiscountCurrent = tvVipDiscountCurrent;
    this.tvVipDiscountOrigin = tvVipDiscountOrigin;
    this.tvVipDiscountTitle = tvVipDiscountTitle;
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
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters suited to it. Attaching
    // happens in the next step, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_vip_discount_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDiscountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path.
    // Lookups run in field order, so if both the close icon and the title text are missing, only
    // iv_vip_discount_close is reported.
    missingId: {
      // rootView must be a ConstraintLayout; any other view throws ClassCastException here, before
      // any lookup runs.
      ConstraintLayout clVipDiscount = (ConstraintLayout) rootView;

      id = R.id.cv_vip_discount_count;
      // Searches the views under the root for this id. The result is cast to the declared type, so
      // a view of another class with this id throws ClassCastException.
      CountdownView cvVipDiscountCount = ViewBindings.findChildViewById(rootView, id);
      if (cvVipDiscountCount == null) {
        break missingId;
      }

      id = R.id.iv_vip_discount_close;
      ImageView ivVipDiscountClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDiscountClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_discount_line;
      ImageView ivVipDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDiscountLine == null) {
        break missingId;
      }

      id = R.id.iv_vip_discount_title;
      ImageView ivVipDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDiscountTitle == null) {
        break missingId;
      }

      id = R.id.iv_vip_discount_today;
      ImageView ivVipDiscountToday = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDiscountToday == null) {
        break missingId;
      }

      id = R.id.ll_vip_discount_content;
      LinearLayout llVipDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (llVipDiscountContent == null) {
        break missingId;
      }

      id = R.id.rl_vip_discount_count;
      RelativeLayout rlVipDiscountCount = ViewBindings.findChildViewById(rootView, id);
      if (rlVipDiscountCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_btn;
      TextView tvVipDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_count;
      TextView tvVipDiscountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_current;
      TextView tvVipDiscountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountCurrent == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_origin;
      TextView tvVipDiscountOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountOrigin == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_title;
      TextView tvVipDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is passed twice, once as rootView
      // and once as clVipDiscount.
      return new DialogVipDiscountBinding((ConstraintLayout) rootView, clVipDiscount,
          cvVipDiscountCount, ivVipDiscountClose, ivVipDiscountLine, ivVipDiscountTitle,
          ivVipDiscountToday, llVipDiscountContent, rlVipDiscountCount, tvVipDiscountBtn,
          tvVipDiscountCount, tvVipDiscountCurrent, tvVipDiscountOrigin, tvVipDiscountTitle);
    }
    // Report the resource name of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a text from DecoderHolder.Messages followed by the full resource name, which
    // has the form package:id/entry, for example com.calvodor.nayo:id/iv_vip_discount_close.
    throw new NullPointerException(
        DecoderHolder.Messages.text(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
