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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

/**
 * View binding for the {@code activity_like_you} layout.
 */
public final class LikeYouBinding implements ViewBinding {
  /**
   * The root view of the hierarchy.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root view as a LinearLayout.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  /**
   * The ConstraintLayout with the ID cl_boosting.
   */
  @NonNull
  public final ConstraintLayout clBoosting;

  /**
   * The LinearLayout with the ID cl_top.
   */
  @NonNull
  public final LinearLayout clTop;

  /**
   * The FrameLayout with the ID fl_boosting.
   */
  @NonNull
  public final FrameLayout flBoosting;

  /**
   * The root LinearLayout.
   */
  @NonNull
  public final LinearLayout flRoot;

  /**
   * The ShapeableImageView with the ID iv_boost_avatar.
   */
  @NonNull
  public final ShapeableImageView ivBoostAvatar;

  /**
   * The ImageView with the ID iv_boosting.
   */
  @NonNull
  public final ImageView ivBoosting;

  /**
   * The ImageView with the ID iv_like_you_boost.
   */
  @NonNull
  public final ImageView ivLikeYouBoost;

  /**
   * The SmartRefreshLayout with the ID refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView with the ID rv_list.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The RecyclerView with the ID rv_top_list.
   */
  @NonNull
  public final RecyclerView rvTopList;

  /**
   * The TextView with the ID tv_boost_using.
   */
  @NonNull
  public final TextView tvBoostUsing;

  /**
   * The TextView with the ID tv_left.
   */
  @NonNull
  public final TextView tvLeft;

  /**
   * The TextView with the ID tv_top_btn.
   */
  @NonNull
  public final TextView tvTopBtn;

  /**
   * The TextView with the ID tv_visitor_see_you.
   */
  @NonNull
  public final TextView tvVisitorSeeYou;

  public LikeYouBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBoosting,
      @NonNull LinearLayout clTop, @NonNull FrameLayout flBoosting, @NonNull LinearLayout flRoot,
      @NonNull ShapeableImageView ivBoostAvatar, @NonNull ImageView ivBoosting,
      @NonNull ImageView ivLikeYouBoost, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTopList, @NonNull TextView tvBoostUsing,
      @NonNull TextView tvLeft, @NonNull TextView tvTopBtn, @NonNull TextView tvVisitorSeeYou) {
    this.rootView = rootView;
    this.clBoosting = clBoosting;
    this.clTop = clTop;
    this.flBoosting = flBoosting;
    this.flRoot = flRoot;
    this.ivBoostAvatar = ivBoostAvatar;
    this.ivBoosting = ivBoosting;
    this.ivLikeYouBoost = ivLikeYouBoost;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.rvTopList = rvTopList;
    this.tvBoostUsing = tvBoostUsing;
    this.tvLeft = tvLeft;
    this.tvTopBtn = tvTopBtn;
    this.tvVisitorSeeYou = tvVisitorSeeYou;
  }

  /**
   * Inflates the LinearLayout for this binding from the standard
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean) LayoutInflater.inflate(...)}.
   * @param inflater the standard LayoutInflater (generally obtained from the inflater of a view, fragment,
   * dialog, etc.)
   * @return the generated hierarchy.
   */
  @NonNull
  public static LikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LinearLayout for this binding from the standard
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean) LayoutInflater.inflate(...)}.
   *
   * @param inflater the standard LayoutInflater (generally obtained from the inflater of a view, fragment,
   * dialog, etc.)
   * @param parent group the root of the LinearLayout should be added to
   * @param attachToParent whether the inflated hierarchy should be attached to the {@code parent}
   * parameter
   * @return the generated hierarchy.
   */
  @NonNull
  public static LikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_like_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the LinearLayout relative to an existing LinearLayout {@link View} for this binding.
   *
   * @param rootView the root LinearLayout of the hierarchy.
   * @return a newly created LikeYouBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static LikeYouBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cl_boosting;
      ConstraintLayout clBoosting = ViewBindings.findChildViewById(rootView, id);
      if (clBoosting == null) {
        break missingId;
      }

      id = R.id.cl_top;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_boosting;
      FrameLayout flBoosting = ViewBindings.findChildViewById(rootView, id);
      if (flBoosting == null) {
        break missingId;
      }

      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.iv_boost_avatar;
      ShapeableImageView ivBoostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBoostAvatar == null) {
        break missingId;
      }

      id = R.id.iv_boosting;
      ImageView ivBoosting = ViewBindings.findChildViewById(rootView, id);
      if (ivBoosting == null) {
        break missingId;
      }

      id = R.id.iv_like_you_boost;
      ImageView ivLikeYouBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeYouBoost == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_top_list;
      RecyclerView rvTopList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopList == null) {
        break missingId;
      }

      id = R.id.tv_boost_using;
      TextView tvBoostUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostUsing == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_btn;
      TextView tvTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBtn == null) {
        break missingId;
      }

      id = R.id.tv_visitor_see_you;
      TextView tvVisitorSeeYou = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorSeeYou == null) {
        break missingId;
      }

      return new LikeYouBinding((LinearLayout) rootView, clBoosting, clTop, flBoosting, flRoot,
          ivBoostAvatar, ivBoosting, ivLikeYouBoost, refreshLayout, rvList, rvTopList,
          tvBoostUsing, tvLeft, tvTopBtn, tvVisitorSeeYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
