/*
 * Binds dialog_vip_marketing to typed fields: text views for titles, buttons, a tip and a count,
 * four user images, a guideline, a button row and an inner user layout. inflate creates the tree
 * and hands its root to bind. bind resolves thirteen children by id in a fixed order, fills main
 * from the root itself, and throws naming the first id it cannot find. The fields are final and
 * set once, so each binding belongs to exactly one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VipMarketingBinding implements ViewBinding {
  /**
   * The outer view; when built by bind it is the same instance as main.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coverNum;

  /**
   * A Guideline is a view in the tree, so it is looked up and required like any visible child; a
   * layout without guide_bottom fails to bind.
   */
  @NonNull
  public final Guideline guideBottom;

  /**
   * Filled from the root view in bind, not through a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView mainButton;

  @NonNull
  public final LinearLayout mainButtonLayout;

  @NonNull
  public final TextView mainButtonTip;

  @NonNull
  public final TextView subButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView user1;

  @NonNull
  public final ShapeableImageView user2;

  @NonNull
  public final ShapeableImageView user3;

  @NonNull
  public final ShapeableImageView user4;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Stores the fifteen views as given without checking them; bind is the path that ensures none of
   * them is null.
   */
  public VipMarketingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coverNum,
      @NonNull Guideline guideBottom, @NonNull ConstraintLayout main,
      @NonNull TextView mainButton, @NonNull LinearLayout mainButtonLayout,
      @NonNull TextView mainButtonTip, @NonNull TextView subButton, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull ShapeableImageView user1, @NonNull ShapeableImageView user2,
      @NonNull ShapeableImageView user3, @NonNull ShapeableImageView user4,
      @NonNull ConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.coverNum = coverNum;
    this.guideBottom = guideBottom;
    this.main = main;
    this.mainButton = mainButton;
    this.mainButtonLayout = mainButtonLayout;
    this.mainButtonTip = mainButtonTip;
    this.subButton = subButton;
    this.subTitle = subTitle;
    this.title = title;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static VipMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; when attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vip_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMarketingBinding bind(@NonNull View rootView) {
    // Look up each child view; on the first missing one, leave the block with its id.
    int id;
    // A break leaves id holding the failed lookup's id; reaching the return inside means all
    // thirteen lookups succeeded.
    missingId: {
      // The order decides which id is reported: if both coverNum and user3 are absent, the message
      // names coverNum.
      id = R.id.coverNum;
      TextView coverNum = ViewBindings.findChildViewById(rootView, id);
      if (coverNum == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so this view is never reported as missing;
      // a non-ConstraintLayout root throws ClassCastException once coverNum and guide_bottom have
      // been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainButton;
      TextView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.mainButtonLayout;
      LinearLayout mainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonLayout == null) {
        break missingId;
      }

      id = R.id.mainButtonTip;
      TextView mainButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonTip == null) {
        break missingId;
      }

      id = R.id.subButton;
      TextView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user1;
      ShapeableImageView user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user2;
      ShapeableImageView user2 = ViewBindings.findChildViewById(rootView, id);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.user3;
      ShapeableImageView user3 = ViewBindings.findChildViewById(rootView, id);
      if (user3 == null) {
        break missingId;
      }

      id = R.id.user4;
      ShapeableImageView user4 = ViewBindings.findChildViewById(rootView, id);
      if (user4 == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main are one instance.
      return new VipMarketingBinding((ConstraintLayout) rootView, coverNum, guideBottom, main,
          mainButton, mainButtonLayout, mainButtonTip, subButton, subTitle, title, user1, user2,
          user3, user4, userInfoLayout);
    }
    // Turns the failed id into its resource name, so the message names the absent view rather than
    // giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the decoder's returned string and thrown as a NullPointerException,
    // matching the @NonNull fields that could not be filled.
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
