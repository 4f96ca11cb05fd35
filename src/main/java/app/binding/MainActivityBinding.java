/*
 * Binds the main screen's views to typed fields: a ViewPager2, a bottom navigation bar, tab badge
 * texts and several overlay containers. inflate creates the tree from the main layout and forwards
 * its root to bind. bind finds seventeen children by id in declaration order and passes them with
 * the root to the constructor. Unlike the popup and login bindings there are no second names, so
 * each view has exactly one field. A missing child aborts binding with an exception naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import widget.VipMarketingView;

/**
 * All fields are final and set once in the constructor. When the binding is built by bind, every
 * field refers into the tree rooted at rootView.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTrendGuideRoot;

  @NonNull
  public final FrameLayout flBoostingTip;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTrendGuide;

  /**
   * Declared as AppCompatImageView, so bind needs that class or a subclass under this id; any
   * other class fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivAvatarAuthWarn;

  @NonNull
  public final ImageView ivCardTrend;

  /**
   * Like ivMsgHead below, this requires a ShapeableImageView under its id, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivMineHead;

  @NonNull
  public final ShapeableImageView ivMsgHead;

  @NonNull
  public final BottomNavigationView navigationBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvTabBoxCount;

  @NonNull
  public final TextView tvTabLikeCount;

  @NonNull
  public final TextView tvTabMsgCount;

  @NonNull
  public final TextView tvTabMsgRed;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * Plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewTabLine;

  @NonNull
  public final VipMarketingView vipMarketingView;

  /**
   * Argument order must match the order bind passes the views. Neighbours share types: three
   * FrameLayouts, two ShapeableImageViews and five TextViews in a row. A swapped pair would still
   * compile and silently bind the wrong views.
   */
  public MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTrendGuideRoot, @NonNull FrameLayout flBoostingTip,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flTrendGuide,
      @NonNull AppCompatImageView ivAvatarAuthWarn, @NonNull ImageView ivCardTrend,
      @NonNull ShapeableImageView ivMineHead, @NonNull ShapeableImageView ivMsgHead,
      @NonNull BottomNavigationView navigationBar, @NonNull ViewPager2 pager,
      @NonNull TextView tvTabBoxCount, @NonNull TextView tvTabLikeCount,
      @NonNull TextView tvTabMsgCount, @NonNull TextView tvTabMsgRed,
      @NonNull TextView tvTipsContent, @NonNull View viewTabLine,
      @NonNull VipMarketingView vipMarketingView) {
    this.rootView = rootView;
    this.clTrendGuideRoot = clTrendGuideRoot;
    this.flBoostingTip = flBoostingTip;
    this.flBottom = flBottom;
    this.flTrendGuide = flTrendGuide;
    this.ivAvatarAuthWarn = ivAvatarAuthWarn;
    this.ivCardTrend = ivCardTrend;
    this.ivMineHead = ivMineHead;
    this.ivMsgHead = ivMsgHead;
    this.navigationBar = navigationBar;
    this.pager = pager;
    this.tvTabBoxCount = tvTabBoxCount;
    this.tvTabLikeCount = tvTabLikeCount;
    this.tvTabMsgCount = tvTabMsgCount;
    this.tvTabMsgRed = tvTabMsgRed;
    this.tvTipsContent = tvTipsContent;
    this.viewTabLine = viewTabLine;
    this.vipMarketingView = vipMarketingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, returned as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater until something adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The explicit addView below attaches the view and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on the first null the break carries that view's id
    // to the exception below, and later lookups are skipped.
    missingId: {
      id = R.id.cl_trend_guide_root;
      ConstraintLayout clTrendGuideRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTrendGuideRoot == null) {
        break missingId;
      }

      id = R.id.fl_boosting_tip;
      FrameLayout flBoostingTip = ViewBindings.findChildViewById(rootView, id);
      if (flBoostingTip == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_trend_guide;
      FrameLayout flTrendGuide = ViewBindings.findChildViewById(rootView, id);
      if (flTrendGuide == null) {
        break missingId;
      }

      id = R.id.iv_avatar_auth_warn;
      AppCompatImageView ivAvatarAuthWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAuthWarn == null) {
        break missingId;
      }

      id = R.id.iv_card_trend;
      ImageView ivCardTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTrend == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      ShapeableImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_msg_head;
      ShapeableImageView ivMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHead == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pager;
      // The generic lookup casts at assignment, so a non-ViewPager2 view under R.id.pager throws
      // ClassCastException here instead of breaking out.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_tab_box_count;
      TextView tvTabBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBoxCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_like_count;
      TextView tvTabLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_msg_count;
      TextView tvTabMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_msg_red;
      TextView tvTabMsgRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMsgRed == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      id = R.id.vipMarketingView;
      VipMarketingView vipMarketingView = ViewBindings.findChildViewById(rootView, id);
      if (vipMarketingView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a top view that is not a ConstraintLayout throws
      // ClassCastException after every child has been found.
      return new MainActivityBinding((ConstraintLayout) rootView, clTrendGuideRoot, flBoostingTip,
          flBottom, flTrendGuide, ivAvatarAuthWarn, ivCardTrend, ivMineHead, ivMsgHead,
          navigationBar, pager, tvTabBoxCount, tvTabLikeCount, tvTabMsgCount, tvTabMsgRed,
          tvTipsContent, viewTabLine, vipMarketingView);
    }
    // Report the first missing view by its resource name
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    // The message is the decrypt result with the missing view's full resource name appended.
    throw new NullPointerException(
        text.StringCipher.INSTANCE.decrypt(data, new byte[]{}).concat(missingId));
  }
}
