/*
 * Binds dialog_retain_vip_layout, a ConstraintLayout root holding eleven descendant views: a
 * CountdownView, a ProgressBar, a RelativeLayout, two ImageViews, five TextViews and a nested
 * ConstraintLayout. inflate always delegates to bind, which resolves every view in a fixed order.
 * On success the views go into final fields; on the first missing id it throws, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class RetainVipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Content container nested under the root; it is found as a descendant, so it is never the root
   * view itself.
   */
  @NonNull
  public final ConstraintLayout ctlPopRetainVipContent;

  /**
   * CountdownView comes from the imported countdown library, and the binding only holds the
   * reference without configuring it.
   */
  @NonNull
  public final CountdownView cvPopRetainVipCount;

  @NonNull
  public final ImageView ivPopRetainVipClose;

  @NonNull
  public final ImageView ivPopRetainVipImg;

  @NonNull
  public final ProgressBar pbPopRetainVip;

  @NonNull
  public final RelativeLayout rlPopRetainVipCount;

  @NonNull
  public final TextView tvPopRetainVipBtn;

  @NonNull
  public final TextView tvPopRetainVipCount;

  @NonNull
  public final TextView tvPopRetainVipSubDesc;

  @NonNull
  public final TextView tvPopRetainVipTime;

  @NonNull
  public final TextView tvPopRetainVipTitle;

  /**
   * Takes the views in the order bind finds them and assigns them unchanged, without any null or
   * type checks.
   */
  public RetainVipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopRetainVipContent, @NonNull CountdownView cvPopRetainVipCount,
      @NonNull ImageView ivPopRetainVipClose, @NonNull ImageView ivPopRetainVipImg,
      @NonNull ProgressBar pbPopRetainVip, @NonNull RelativeLayout rlPopRetainVipCount,
      @NonNull TextView tvPopRetainVipBtn, @NonNull TextView tvPopRetainVipCount,
      @NonNull TextView tvPopRetainVipSubDesc, @NonNull TextView tvPopRetainVipTime,
      @NonNull TextView tvPopRetainVipTitle) {
    this.rootView = rootView;
    this.ctlPopRetainVipContent = ctlPopRetainVipContent;
    this.cvPopRetainVipCount = cvPopRetainVipCount;
    this.ivPopRetainVipClose = ivPopRetainVipClose;
    this.ivPopRetainVipImg = ivPopRetainVipImg;
    this.pbPopRetainVip = pbPopRetainVip;
    this.rlPopRetainVipCount = rlPopRetainVipCount;
    this.tvPopRetainVipBtn = tvPopRetainVipBtn;
    this.tvPopRetainVipCount = tvPopRetainVipCount;
    this.tvPopRetainVipSubDesc = tvPopRetainVipSubDesc;
    this.tvPopRetainVipTime = tvPopRetainVipTime;
    this.tvPopRetainVipTitle = tvPopRetainVipTitle;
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
  public static RetainVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetainVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root; passing false leaves the
    // decision to attach to the check below.
    View root = inflater.inflate(R.layout.dialog_retain_vip_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetainVipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view not found.
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id holding the
    // id of the view not found.
    missingId: {
      id = R.id.ctl_pop_retain_vip_content;
      ConstraintLayout ctlPopRetainVipContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopRetainVipContent == null) {
        break missingId;
      }

      id = R.id.cv_pop_retain_vip_count;
      // Lookups run in a fixed order, so if both this view and a later one are absent, only
      // cv_pop_retain_vip_count is reported.
      CountdownView cvPopRetainVipCount = ViewBindings.findChildViewById(rootView, id);
      if (cvPopRetainVipCount == null) {
        break missingId;
      }

      id = R.id.iv_pop_retain_vip_close;
      ImageView ivPopRetainVipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopRetainVipClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_retain_vip_img;
      ImageView ivPopRetainVipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopRetainVipImg == null) {
        break missingId;
      }

      id = R.id.pb_pop_retain_vip;
      ProgressBar pbPopRetainVip = ViewBindings.findChildViewById(rootView, id);
      if (pbPopRetainVip == null) {
        break missingId;
      }

      id = R.id.rl_pop_retain_vip_count;
      RelativeLayout rlPopRetainVipCount = ViewBindings.findChildViewById(rootView, id);
      if (rlPopRetainVipCount == null) {
        break missingId;
      }

      id = R.id.tv_pop_retain_vip_btn;
      TextView tvPopRetainVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRetainVipBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_retain_vip_count;
      TextView tvPopRetainVipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRetainVipCount == null) {
        break missingId;
      }

      id = R.id.tv_pop_retain_vip_sub_desc;
      TextView tvPopRetainVipSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRetainVipSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_pop_retain_vip_time;
      TextView tvPopRetainVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRetainVipTime == null) {
        break missingId;
      }

      id = R.id.tv_pop_retain_vip_title;
      TextView tvPopRetainVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRetainVipTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups return non-null views; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new RetainVipDialogBinding((ConstraintLayout) rootView, ctlPopRetainVipContent,
          cvPopRetainVipCount, ivPopRetainVipClose, ivPopRetainVipImg, pbPopRetainVip,
          rlPopRetainVipCount, tvPopRetainVipBtn, tvPopRetainVipCount, tvPopRetainVipSubDesc,
          tvPopRetainVipTime, tvPopRetainVipTitle);
    }
    // Example: with tv_pop_retain_vip_time absent, the first nine lookups pass, the tenth breaks,
    // and the name resolves to package:id/tv_pop_retain_vip_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
