/*
 * Binds the video verification layout to typed fields. inflate loads
 * R.layout.activity_video_verify and passes the root to bind. bind finds each child by id, wraps
 * the included title bar in a TitleBarBinding and builds the binding. Lookups run in a fixed
 * order, and the first missing child stops the build with an exception that names it. The root
 * must be a LinearLayout; it is returned by getRoot and, already typed, by getRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VideoVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvMenBg;

  /**
   * Declared as AppCompatImageView, while ivSign is a plain ImageView. The lookup result is cast
   * to the declared type, so the layout's widget class must match or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivRecommend;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final View statusView;

  /**
   * A nested binding for the included title bar, not a view; reach its views through this object.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvActBtn;

  @NonNull
  public final TextView tvActVideoVerifyHint;

  @NonNull
  public final TextView tvActVideoVerifyLikeCount;

  @NonNull
  public final TextView tvTopVerify;

  @NonNull
  public final TextView tvVerifyResult;

  public VideoVerifyBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMenBg,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivRecommend,
      @NonNull ImageView ivSign, @NonNull View statusView, @NonNull TitleBarBinding titleLayout,
      @NonNull TextView tvActBtn, @NonNull TextView tvActVideoVerifyHint,
      @NonNull TextView tvActVideoVerifyLikeCount, @NonNull TextView tvTopVerify,
      @NonNull TextView tvVerifyResult) {
    this.rootView = rootView;
    this.cvMenBg = cvMenBg;
    this.ivLike = ivLike;
    this.ivRecommend = ivRecommend;
    this.ivSign = ivSign;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.tvActBtn = tvActBtn;
    this.tvActVideoVerifyHint = tvActVideoVerifyHint;
    this.tvActVideoVerifyLikeCount = tvActVideoVerifyLikeCount;
    this.tvTopVerify = tvTopVerify;
    this.tvVerifyResult = tvVerifyResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers avoid a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static VideoVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only provides layout params; addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoVerifyBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, and break jumps to the throw with id unchanged. For example,
    // if cv_men_bg through titleLayout are found but tv_act_btn is missing, id is R.id.tv_act_btn
    // on exit, and only that name is reported.
    missingId: {
      id = R.id.cv_men_bg;
      CardView cvMenBg = ViewBindings.findChildViewById(rootView, id);
      if (cvMenBg == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      AppCompatImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only presence is checked above; the title bar's inner views are bound by
      // TitleBarBinding.bind.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_act_btn;
      TextView tvActBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvActBtn == null) {
        break missingId;
      }

      id = R.id.tv_act_video_verify_hint;
      TextView tvActVideoVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActVideoVerifyHint == null) {
        break missingId;
      }

      id = R.id.tv_act_video_verify_like_count;
      TextView tvActVideoVerifyLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActVideoVerifyLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_top_verify;
      TextView tvTopVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvTopVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_result;
      TextView tvVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyResult == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      return new VideoVerifyBinding(rootLinearLayout, cvMenBg, ivLike, ivRecommend, ivSign,
          statusView, binding_titleLayout, tvActBtn, tvActVideoVerifyHint, tvActVideoVerifyLikeCount,
          tvTopVerify, tvVerifyResult);
    }
    // getResourceName gives the package:type/entry form, e.g. com.calvodor.nayo:id/tv_act_btn,
    // which is appended to a decoded prefix for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {  }, new byte[] {  }).concat(missingId));
  }
}
