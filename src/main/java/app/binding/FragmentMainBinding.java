/*
 * Binds the children of the fragment_main layout to typed final fields, so callers reach each view
 * without their own findViewById calls. Callers either use inflate, which builds the tree from
 * R.layout.fragment_main and hands its root to bind, or call bind directly on a root they already
 * hold. bind looks up each required child id in a fixed order, casts the root to ConstraintLayout,
 * and passes every view to the constructor, which only stores them. If any id finds no view, bind
 * throws a NullPointerException whose text ends with that id's resource name, so bind never
 * returns a binding with a missing field. The object holds only these references, and since every
 * field is final none of them changes after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.MarqueeTextView;
import app.ui.WaveView2;
import app.ui.TextFlipperView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

import decoding.DecoderHolder;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; every other
 * member is a final view reference filled once by the constructor.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; when built by bind, clRoot holds this same object, because bind
   * passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 cardPager;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clLieBox;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clNoLocation;

  /**
   * Not a looked-up child: bind fills it with rootView itself, so clRoot and rootView are the same
   * instance for any binding that bind returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSteps;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout flRecTag;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final ImageView ivCardTrend;

  @NonNull
  public final AppCompatImageView ivLieBoxSwitch;

  @NonNull
  public final AppCompatImageView ivLocked;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGetHint;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final LinearLayout llQuickMsg;

  @NonNull
  public final PAGImageView pagLieBox;

  @NonNull
  public final RecyclerView rvLieBoxContent;

  @NonNull
  public final RecyclerView rvMoreTags;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvTrendList;

  @NonNull
  public final TextView tvAge;

  /**
   * Declared as ImageView, unlike the TextView fields around it, so only ImageView methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView tvAuth;

  @NonNull
  public final TextView tvBurnTimer;

  @NonNull
  public final TextView tvCardBurn;

  @NonNull
  public final TextView tvCardLockBtn;

  @NonNull
  public final TextView tvCardLockSub;

  @NonNull
  public final MarqueeTextView tvCardRecTag;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmoji1;

  @NonNull
  public final TextView tvEmoji2;

  @NonNull
  public final TextView tvEmoji3;

  @NonNull
  public final TextView tvEmoji4;

  @NonNull
  public final TextView tvErrorBtn;

  @NonNull
  public final TextView tvErrorSubContent;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextFlipperView tvLieBoxContent;

  @NonNull
  public final TextView tvLieBoxSubTitle;

  @NonNull
  public final TextView tvLieBoxTitle;

  @NonNull
  public final TextView tvLocTips2;

  @NonNull
  public final TextView tvLocationTips;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvQuickMsg;

  @NonNull
  public final TextView tvQuickSend;

  @NonNull
  public final TextView tvReqLocation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  /**
   * Held as a plain View, so any view class placed under view_bottom_cover is accepted; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewBottomCover;

  @NonNull
  public final WaveView2 waveHomeSearch;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 cardPager,
      @NonNull ConstraintLayout clCover, @NonNull ConstraintLayout clError,
      @NonNull ConstraintLayout clLieBox, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clNoLocation, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSteps, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout flRecTag, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivArrow4, @NonNull AppCompatImageView ivBlock,
      @NonNull ImageView ivCardTrend, @NonNull AppCompatImageView ivLieBoxSwitch,
      @NonNull AppCompatImageView ivLocked, @NonNull ImageView ivSayHi,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull ImageView ivVip,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGetHint,
      @NonNull LinearLayout llIndicators, @NonNull LinearLayout llQuickMsg,
      @NonNull PAGImageView pagLieBox, @NonNull RecyclerView rvLieBoxContent,
      @NonNull RecyclerView rvMoreTags, @NonNull RecyclerView rvTags,
      @NonNull RecyclerView rvTrendList, @NonNull TextView tvAge, @NonNull ImageView tvAuth,
      @NonNull TextView tvBurnTimer, @NonNull TextView tvCardBurn, @NonNull TextView tvCardLockBtn,
      @NonNull TextView tvCardLockSub, @NonNull MarqueeTextView tvCardRecTag,
      @NonNull TextView tvDistance, @NonNull TextView tvEmoji1, @NonNull TextView tvEmoji2,
      @NonNull TextView tvEmoji3, @NonNull TextView tvEmoji4, @NonNull TextView tvErrorBtn,
      @NonNull TextView tvErrorSubContent, @NonNull TextView tvErrorTitle,
      @NonNull TextFlipperView tvLieBoxContent, @NonNull TextView tvLieBoxSubTitle,
      @NonNull TextView tvLieBoxTitle, @NonNull TextView tvLocTips2,
      @NonNull TextView tvLocationTips, @NonNull AppCompatTextView tvNick,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvQuickMsg, @NonNull TextView tvQuickSend,
      @NonNull TextView tvReqLocation, @NonNull TextView tvSignature, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4,
      @NonNull TextView tvStep5, @NonNull View viewBottomCover,
      @NonNull WaveView2 waveHomeSearch) {
    // Parameters are positional and several share a type, so adding or removing a view means
    // changing the field, the parameter, this assignment and the constructor call in bind
    // together, in the same order, or views land in the wrong fields without any compile error.
    this.rootView = rootView;
    this.cardPager = cardPager;
    this.clCover = clCover;
    this.clError = clError;
    this.clLieBox = clLieBox;
    this.clLoading = clLoading;
    this.clNoLocation = clNoLocation;
    this.clRoot = clRoot;
    this.clSteps = clSteps;
    this.clTop = clTop;
    this.flRecTag = flRecTag;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivBlock = ivBlock;
    this.ivCardTrend = ivCardTrend;
    this.ivLieBoxSwitch = ivLieBoxSwitch;
    this.ivLocked = ivLocked;
    this.ivSayHi = ivSayHi;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.llGetHint = llGetHint;
    this.llIndicators = llIndicators;
    this.llQuickMsg = llQuickMsg;
    this.pagLieBox = pagLieBox;
    this.rvLieBoxContent = rvLieBoxContent;
    this.rvMoreTags = rvMoreTags;
    this.rvTags = rvTags;
    this.rvTrendList = rvTrendList;
    this.tvAge = tvAge;
    this.tvAuth = tvAuth;
    this.tvBurnTimer = tvBurnTimer;
    this.tvCardBurn = tvCardBurn;
    this.tvCardLockBtn = tvCardLockBtn;
    this.tvCardLockSub = tvCardLockSub;
    this.tvCardRecTag = tvCardRecTag;
    this.tvDistance = tvDistance;
    this.tvEmoji1 = tvEmoji1;
    this.tvEmoji2 = tvEmoji2;
    this.tvEmoji3 = tvEmoji3;
    this.tvEmoji4 = tvEmoji4;
    this.tvErrorBtn = tvErrorBtn;
    this.tvErrorSubContent = tvErrorSubContent;
    this.tvErrorTitle = tvErrorTitle;
    this.tvLieBoxContent = tvLieBoxContent;
    this.tvLieBoxSubTitle = tvLieBoxSubTitle;
    this.tvLieBoxTitle = tvLieBoxTitle;
    this.tvLocTips2 = tvLocTips2;
    this.tvLocationTips = tvLocationTips;
    this.tvNick = tvNick;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvQuickMsg = tvQuickMsg;
    this.tvQuickSend = tvQuickSend;
    this.tvReqLocation = tvReqLocation;
    this.tvSignature = tvSignature;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.viewBottomCover = viewBottomCover;
    this.waveHomeSearch = waveHomeSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root ConstraintLayout widened to View, as the ViewBinding interface requires.
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, but typed as ConstraintLayout so callers can use ConstraintLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the root is already inside the parent when
    // the exception leaves this method.
    return bind(root);
  }

  /**
   * Does no inflation of its own: it accepts any view tree whose root is a ConstraintLayout and
   * whose children include every id below, whether the tree came from inflate or from elsewhere.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first child view that is missing.
    int id;
    // The labelled block ends in a return, so reaching the code after it is possible only through
    // a break, and at that point id still holds the id whose lookup came back null.
    missingId: {
      // id is assigned before each lookup, not after, so it already names the view being searched
      // for when the null check breaks. Example: if both cl_cover and tv_age are absent, the break
      // happens at cl_cover and tv_age is never looked up, so the message names cl_cover.
      id = R.id.card_pager;
      // ViewBindings.findChildViewById searches the children of rootView, not the root itself; its
      // generic result is cast to the declared type at this assignment, so a view of the wrong
      // class under this id raises ClassCastException rather than a null break.
      ViewPager2 cardPager = ViewBindings.findChildViewById(rootView, id);
      if (cardPager == null) {
        break missingId;
      }

      id = R.id.cl_cover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_lie_box;
      ConstraintLayout clLieBox = ViewBindings.findChildViewById(rootView, id);
      if (clLieBox == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_no_location;
      ConstraintLayout clNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (clNoLocation == null) {
        break missingId;
      }

      // No lookup for clRoot: the root itself is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException here, and only after the six lookups above have succeeded.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_steps;
      ConstraintLayout clSteps = ViewBindings.findChildViewById(rootView, id);
      if (clSteps == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_rec_tag;
      LinearLayout flRecTag = ViewBindings.findChildViewById(rootView, id);
      if (flRecTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      // This id is written R.id.ivBlock, not in the snake_case used by most ids here; the name in
      // the layout must match exactly or the lookup returns null and bind throws.
      id = R.id.ivBlock;
      AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_card_trend;
      ImageView ivCardTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTrend == null) {
        break missingId;
      }

      id = R.id.iv_lie_box_switch;
      AppCompatImageView ivLieBoxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLieBoxSwitch == null) {
        break missingId;
      }

      // Like ivBlock, the id name is camel case and must match the layout exactly.
      id = R.id.ivLocked;
      AppCompatImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_get_hint;
      LinearLayout llGetHint = ViewBindings.findChildViewById(rootView, id);
      if (llGetHint == null) {
        break missingId;
      }

      id = R.id.ll_indicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.ll_quick_msg;
      LinearLayout llQuickMsg = ViewBindings.findChildViewById(rootView, id);
      if (llQuickMsg == null) {
        break missingId;
      }

      id = R.id.pag_lie_box;
      PAGImageView pagLieBox = ViewBindings.findChildViewById(rootView, id);
      if (pagLieBox == null) {
        break missingId;
      }

      id = R.id.rv_lie_box_content;
      RecyclerView rvLieBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (rvLieBoxContent == null) {
        break missingId;
      }

      id = R.id.rv_more_tags;
      RecyclerView rvMoreTags = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTags == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.rv_trend_list;
      RecyclerView rvTrendList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendList == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      // Looked up as ImageView, so whatever sits under tv_auth must be an ImageView or a subclass,
      // or the assignment throws ClassCastException.
      ImageView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_burn_timer;
      TextView tvBurnTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnTimer == null) {
        break missingId;
      }

      id = R.id.tv_card_burn;
      TextView tvCardBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBurn == null) {
        break missingId;
      }

      id = R.id.tv_card_lock_btn;
      TextView tvCardLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLockBtn == null) {
        break missingId;
      }

      id = R.id.tv_card_lock_sub;
      TextView tvCardLockSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLockSub == null) {
        break missingId;
      }

      id = R.id.tv_card_rec_tag;
      MarqueeTextView tvCardRecTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecTag == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_emoji1;
      TextView tvEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji1 == null) {
        break missingId;
      }

      id = R.id.tv_emoji2;
      TextView tvEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji2 == null) {
        break missingId;
      }

      id = R.id.tv_emoji3;
      TextView tvEmoji3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji3 == null) {
        break missingId;
      }

      id = R.id.tv_emoji4;
      TextView tvEmoji4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji4 == null) {
        break missingId;
      }

      id = R.id.tv_error_btn;
      TextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_sub_content;
      TextView tvErrorSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubContent == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_lie_box_content;
      TextFlipperView tvLieBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLieBoxContent == null) {
        break missingId;
      }

      id = R.id.tv_lie_box_sub_title;
      TextView tvLieBoxSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLieBoxSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_lie_box_title;
      TextView tvLieBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLieBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_loc_tips2;
      TextView tvLocTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocTips2 == null) {
        break missingId;
      }

      id = R.id.tv_location_tips;
      TextView tvLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTips == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_quick_msg;
      TextView tvQuickMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMsg == null) {
        break missingId;
      }

      id = R.id.tv_quick_send;
      TextView tvQuickSend = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSend == null) {
        break missingId;
      }

      id = R.id.tv_req_location;
      TextView tvReqLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReqLocation == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step5;
      TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      id = R.id.view_bottom_cover;
      // Typed as View, so this lookup can only fail by finding nothing, never by class.
      View viewBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCover == null) {
        break missingId;
      }

      id = R.id.wave_home_search;
      // Last lookup in the chain; passing this check means every child was found and the
      // constructor call below runs.
      WaveView2 waveHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (waveHomeSearch == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and clRoot passes that same object a
      // second time, so both fields refer to one view.
      return new FragmentMainBinding((ConstraintLayout) rootView, cardPager, clCover, clError,
          clLieBox, clLoading, clNoLocation, clRoot, clSteps, clTop, flRecTag, ivArrow1, ivArrow2,
          ivArrow3, ivArrow4, ivBlock, ivCardTrend, ivLieBoxSwitch, ivLocked, ivSayHi, ivUserAvatar,
          ivVip, llBottom, llGetHint, llIndicators, llQuickMsg, pagLieBox, rvLieBoxContent,
          rvMoreTags, rvTags, rvTrendList, tvAge, tvAuth, tvBurnTimer, tvCardBurn, tvCardLockBtn,
          tvCardLockSub, tvCardRecTag, tvDistance, tvEmoji1, tvEmoji2, tvEmoji3, tvEmoji4,
          tvErrorBtn, tvErrorSubContent, tvErrorTitle, tvLieBoxContent, tvLieBoxSubTitle,
          tvLieBoxTitle, tvLocTips2, tvLocationTips, tvNick, tvOnlineStatus, tvQuickMsg,
          tvQuickSend, tvReqLocation, tvSignature, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5,
          viewBottomCover, waveHomeSearch);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, for example
    // <package>:id/tv_age, so the message identifies the missing view by name rather than by a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The text placed before the resource name is the String that DecoderHolder.Messages.decrypt
    // returns for these two byte arrays, and concat appends the name to it; throwing here means
    // bind never hands back a partly filled binding.
    throw new NullPointerException(DecoderHolder.Messages.decrypt(new byte[]{70, -6, -23, 91, 108, 16, 71, -14, 121, -10, -21, 93, 108, 12, 69, -74, 43, -27, -13, 77, 114, 94, 87, -69, 127, -5, -70, 97, 65, 68, 0}, new byte[]{11, -109, -102, 40, 5, 126, 32, -46}).concat(missingId));
  }
}
