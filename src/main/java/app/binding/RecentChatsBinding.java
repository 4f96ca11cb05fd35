/*
 * Binds the fragment_recent_chats layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds thirty-four descendant views by id one after another. bind then
 * passes them, with the root, to the constructor. Every field is final and annotated non-null, so
 * callers read views from the binding instead of calling findViewById again. Building is all or
 * nothing: the first id that cannot be found stops bind with a NullPointerException naming that
 * id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.StackedAvatarView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RecentChatsBinding implements ViewBinding {
  /**
   * The layout's root and the view that bind searched. It is not one of the looked-up views, so no
   * id lookup produces it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as StackedAvatarView, so the layout must use that class for this id. Any other class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StackedAvatarView avatarViews;

  @NonNull
  public final ShapeableImageView civFgSemImg;

  @NonNull
  public final ConstraintLayout clInstantBig;

  @NonNull
  public final ConstraintLayout clInstantSmall;

  @NonNull
  public final ConstraintLayout clMessageTitle;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout ctlFgHomeSemContainer;

  @NonNull
  public final FrameLayout flAuthTips;

  @NonNull
  public final FrameLayout flBoostInfo;

  /**
   * Unlike flBoostInfo and flBoostUsing, this field is typed ConstraintLayout. The element the
   * layout uses for fl_boost_layout must be that class, or bind fails at its assignment.
   */
  @NonNull
  public final ConstraintLayout flBoostLayout;

  @NonNull
  public final FrameLayout flBoostUsing;

  @NonNull
  public final FrameLayout flNotifyTip;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBoostingBg;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final ImageView ivFgHomeSemImgBg;

  @NonNull
  public final ImageView ivFgHomeSemImgHeart;

  @NonNull
  public final LinearLayout llInterests;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Held as a plain View, so any view class under this id is accepted. Callers only get View
   * methods unless they cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvBoostUsing;

  @NonNull
  public final TextView tvFgHomeSemText;

  @NonNull
  public final TextView tvFgSemImgCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvInstantBtn;

  @NonNull
  public final TextView tvInstantSmallContent;

  @NonNull
  public final TextView tvInstantSmallSubContent;

  @NonNull
  public final TextView tvInstantTitle;

  /**
   * The only text field typed AppCompatTextView; the others are TextView. A TextView reference
   * could hold this view too, but it would hide the AppCompat-specific methods.
   */
  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final ShapeableImageView viewFgHomeSemBg;

  /**
   * Like statusView, typed plain View, so bind only checks that the id exists, not which class it
   * is.
   */
  @NonNull
  public final View viewFgSemBgProxy;

  @NonNull
  public final View viewFgSemDLine;

  public RecentChatsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull StackedAvatarView avatarViews, @NonNull ShapeableImageView civFgSemImg,
      @NonNull ConstraintLayout clInstantBig, @NonNull ConstraintLayout clInstantSmall,
      @NonNull ConstraintLayout clMessageTitle, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout ctlFgHomeSemContainer, @NonNull FrameLayout flAuthTips,
      @NonNull FrameLayout flBoostInfo, @NonNull ConstraintLayout flBoostLayout,
      @NonNull FrameLayout flBoostUsing, @NonNull FrameLayout flNotifyTip,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBoostingBg,
      @NonNull ImageView ivCloseNotice, @NonNull ImageView ivFgHomeSemImgBg,
      @NonNull ImageView ivFgHomeSemImgHeart, @NonNull LinearLayout llInterests,
      @NonNull RecyclerView rvInterests, @NonNull RecyclerView rvList, @NonNull View statusView,
      @NonNull TextView tvBoostUsing, @NonNull TextView tvFgHomeSemText,
      @NonNull TextView tvFgSemImgCount, @NonNull TextView tvFilter, @NonNull TextView tvInstantBtn,
      @NonNull TextView tvInstantSmallContent, @NonNull TextView tvInstantSmallSubContent,
      @NonNull TextView tvInstantTitle, @NonNull AppCompatTextView tvVerify,
      @NonNull ShapeableImageView viewFgHomeSemBg, @NonNull View viewFgSemBgProxy,
      @NonNull View viewFgSemDLine) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarViews = avatarViews;
    this.civFgSemImg = civFgSemImg;
    this.clInstantBig = clInstantBig;
    this.clInstantSmall = clInstantSmall;
    this.clMessageTitle = clMessageTitle;
    this.coordinator = coordinator;
    this.ctlFgHomeSemContainer = ctlFgHomeSemContainer;
    this.flAuthTips = flAuthTips;
    this.flBoostInfo = flBoostInfo;
    this.flBoostLayout = flBoostLayout;
    this.flBoostUsing = flBoostUsing;
    this.flNotifyTip = flNotifyTip;
    this.ivAvatar = ivAvatar;
    this.ivBoostingBg = ivBoostingBg;
    this.ivCloseNotice = ivCloseNotice;
    this.ivFgHomeSemImgBg = ivFgHomeSemImgBg;
    this.ivFgHomeSemImgHeart = ivFgHomeSemImgHeart;
    this.llInterests = llInterests;
    this.rvInterests = rvInterests;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tvBoostUsing = tvBoostUsing;
    this.tvFgHomeSemText = tvFgHomeSemText;
    this.tvFgSemImgCount = tvFgSemImgCount;
    this.tvFilter = tvFilter;
    this.tvInstantBtn = tvInstantBtn;
    this.tvInstantSmallContent = tvInstantSmallContent;
    this.tvInstantSmallSubContent = tvInstantSmallSubContent;
    this.tvInstantTitle = tvInstantTitle;
    this.tvVerify = tvVerify;
    this.viewFgHomeSemBg = viewFgHomeSemBg;
    this.viewFgSemBgProxy = viewFgSemBgProxy;
    this.viewFgSemDLine = viewFgSemDLine;
  }

  /**
   * Fulfils ViewBinding by returning the same object as getRootLayout, typed as View for generic
   * callers.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, typed ConstraintLayout so callers can use it without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in XML have no parent to
   * resolve against. The caller adds the returned root to a container.
   */
  @NonNull
  public static RecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the fragment root itself rather than the parent,
    // which bind needs. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_recent_chats, parent, false);
    // Attaching is done here, after inflation, so both paths hand the same root to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentChatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Lookups run in field order inside one labeled block, and any null breaks out before the
    // constructor is reached. Example: if both rv_list and tv_filter are absent, rv_list is
    // checked first, so the exception names only rv_list.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // both when no descendant has the id and when the root is not a ViewGroup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatarViews;
      StackedAvatarView avatarViews = ViewBindings.findChildViewById(rootView, id);
      if (avatarViews == null) {
        break missingId;
      }

      id = R.id.civ_fg_sem_img;
      ShapeableImageView civFgSemImg = ViewBindings.findChildViewById(rootView, id);
      if (civFgSemImg == null) {
        break missingId;
      }

      id = R.id.cl_instant_big;
      ConstraintLayout clInstantBig = ViewBindings.findChildViewById(rootView, id);
      if (clInstantBig == null) {
        break missingId;
      }

      id = R.id.cl_instant_small;
      ConstraintLayout clInstantSmall = ViewBindings.findChildViewById(rootView, id);
      if (clInstantSmall == null) {
        break missingId;
      }

      id = R.id.cl_message_title;
      ConstraintLayout clMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMessageTitle == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl_fg_home_sem_container;
      ConstraintLayout ctlFgHomeSemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlFgHomeSemContainer == null) {
        break missingId;
      }

      id = R.id.fl_auth_tips;
      FrameLayout flAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (flAuthTips == null) {
        break missingId;
      }

      id = R.id.fl_boost_info;
      FrameLayout flBoostInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBoostInfo == null) {
        break missingId;
      }

      id = R.id.fl_boost_layout;
      // The result is cast to the variable's declared type on assignment. So an element of the
      // wrong class fails here with ClassCastException rather than reaching the null check.
      ConstraintLayout flBoostLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBoostLayout == null) {
        break missingId;
      }

      id = R.id.fl_boost_using;
      FrameLayout flBoostUsing = ViewBindings.findChildViewById(rootView, id);
      if (flBoostUsing == null) {
        break missingId;
      }

      id = R.id.fl_notify_tip;
      FrameLayout flNotifyTip = ViewBindings.findChildViewById(rootView, id);
      if (flNotifyTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_boosting_bg;
      ImageView ivBoostingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoostingBg == null) {
        break missingId;
      }

      id = R.id.iv_close_notice;
      ImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_sem_img_bg;
      ImageView ivFgHomeSemImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFgHomeSemImgBg == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_sem_img_heart;
      ImageView ivFgHomeSemImgHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivFgHomeSemImgHeart == null) {
        break missingId;
      }

      id = R.id.ll_interests;
      LinearLayout llInterests = ViewBindings.findChildViewById(rootView, id);
      if (llInterests == null) {
        break missingId;
      }

      id = R.id.rv_interests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Because this variable is a plain View, any class passes the assignment; only a missing id
      // sends control to the error path.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_boost_using;
      TextView tvBoostUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostUsing == null) {
        break missingId;
      }

      id = R.id.tv_fg_home_sem_text;
      TextView tvFgHomeSemText = ViewBindings.findChildViewById(rootView, id);
      if (tvFgHomeSemText == null) {
        break missingId;
      }

      id = R.id.tv_fg_sem_img_count;
      TextView tvFgSemImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFgSemImgCount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_instant_btn;
      TextView tvInstantBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantBtn == null) {
        break missingId;
      }

      id = R.id.tv_instant_small_content;
      TextView tvInstantSmallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantSmallContent == null) {
        break missingId;
      }

      id = R.id.tv_instant_small_sub_content;
      TextView tvInstantSmallSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantSmallSubContent == null) {
        break missingId;
      }

      id = R.id.tv_instant_title;
      TextView tvInstantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      // Needs an AppCompatTextView, or a subclass of it, under tv_verify; a plain TextView there
      // fails the assignment.
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.view_fg_home_sem_bg;
      ShapeableImageView viewFgHomeSemBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFgHomeSemBg == null) {
        break missingId;
      }

      id = R.id.view_fg_sem_bg_proxy;
      View viewFgSemBgProxy = ViewBindings.findChildViewById(rootView, id);
      if (viewFgSemBgProxy == null) {
        break missingId;
      }

      id = R.id.view_fg_sem_d_line;
      View viewFgSemDLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFgSemDLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires a root of that class and throws
      // ClassCastException otherwise. The cast happens only after all thirty-four lookups have
      // succeeded.
      return new RecentChatsBinding((ConstraintLayout) rootView, appbar, avatarViews, civFgSemImg,
          clInstantBig, clInstantSmall, clMessageTitle, coordinator, ctlFgHomeSemContainer,
          flAuthTips, flBoostInfo, flBoostLayout, flBoostUsing, flNotifyTip, ivAvatar, ivBoostingBg,
          ivCloseNotice, ivFgHomeSemImgBg, ivFgHomeSemImgHeart, llInterests, rvInterests, rvList,
          statusView, tvBoostUsing, tvFgHomeSemText, tvFgSemImgCount, tvFilter, tvInstantBtn,
          tvInstantSmallContent, tvInstantSmallSubContent, tvInstantTitle, tvVerify, viewFgHomeSemBg,
          viewFgSemBgProxy, viewFgSemDLine);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // The decoder's output comes first and the resource name is appended with concat. So the
    // message always ends with the missing view's full resource name.
    String message = DecoderHolder.DECODER.decode(encoded, new byte[]{})
        .concat(missingId);
    // Throwing keeps the non-null return of bind. Both inflate overloads end in bind, so their
    // callers see the same exception for a missing view.
    throw new NullPointerException(message);
  }
}
