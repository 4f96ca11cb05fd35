/*
 * Collects sixteen views of one layout, the root plus fifteen children, including image views,
 * text views, a RecyclerView and a libpag PAGView, into one immutable object. Callers get an
 * instance either from inflate, which inflates the layout and hands the root to bind, or by
 * calling bind on a root they already have. bind checks the children one by one in a fixed order
 * and stops at the first absent one, so a returned instance always has every field set. When a
 * child is absent, bind throws a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class GuardDetailPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so it is the view reported when several children are absent together
   * with this one.
   */
  @NonNull
  public final ConstraintLayout clAvatars;

  /**
   * The same ConstraintLayout as rootView; bind takes it by casting the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flSmallAnim;

  @NonNull
  public final FrameLayout flTopBg;

  @NonNull
  public final ShapeableImageView ivLeftAvatar;

  @NonNull
  public final ShapeableImageView ivRightAvatar;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Animation view from libpag; it is only held here, and nothing in this class loads or plays
   * content in it.
   */
  @NonNull
  public final PAGView pagBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvSubContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewStatusBar;

  public GuardDetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatars, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flSmallAnim,
      @NonNull FrameLayout flTopBg, @NonNull ShapeableImageView ivLeftAvatar,
      @NonNull ShapeableImageView ivRightAvatar, @NonNull AppCompatImageView logo,
      @NonNull PAGView pagBg, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvBottom, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvSubContent, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStatusBar) {
    // Stores each reference as given; only bind ensures that none of them is null.
    this.rootView = rootView;
    this.clAvatars = clAvatars;
    this.clRoot = clRoot;
    this.flBottom = flBottom;
    this.flSmallAnim = flSmallAnim;
    this.flTopBg = flTopBg;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.logo = logo;
    this.pagBg = pagBg;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvBottom = tvBottom;
    this.tvLeft = tvLeft;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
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
  public static GuardDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView call below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guard_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardDetailPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the declared type at the assignment, so a view
      // with the right id but a different class throws ClassCastException instead of breaking out.
      id = R.id.cl_avatars;
      ConstraintLayout clAvatars = ViewBindings.findChildViewById(rootView, id);
      if (clAvatars == null) {
        break missingId;
      }

      // The cast comes after the cl_avatars check, so with cl_avatars absent a
      // NullPointerException naming it is thrown, whatever the root's type; with cl_avatars
      // present and a root that is not a ConstraintLayout, ClassCastException is thrown here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_small_anim;
      FrameLayout flSmallAnim = ViewBindings.findChildViewById(rootView, id);
      if (flSmallAnim == null) {
        break missingId;
      }

      id = R.id.fl_top_bg;
      FrameLayout flTopBg = ViewBindings.findChildViewById(rootView, id);
      if (flTopBg == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      ShapeableImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      ShapeableImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pagBg;
      PAGView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      AppCompatTextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen searched views were found.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored in clRoot.
      return new GuardDetailPageBinding((ConstraintLayout) rootView, clAvatars, clRoot, flBottom,
          flSmallAnim, flTopBg, ivLeftAvatar, ivRightAvatar, logo, pagBg, rlTitle, rvList, tvBottom,
          tvLeft, tvSubContent, tvTitle, viewStatusBar);
    }
    // id holds the first missing view in lookup order; with only tvBottom and tvTitle absent, it
    // is R.id.tvBottom, because tvBottom is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
