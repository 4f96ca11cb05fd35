/*
 * Gives typed access to the views of the view_paid_pic_cover layout. inflate builds the tree and
 * hands its root to bind, which can also take a tree inflated elsewhere. bind resolves sixteen
 * required children by id in a fixed order, takes the root itself as the cover container, and
 * builds an immutable instance. The first missing child stops it with a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ViewPaidPicCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btn1GiftNum;

  @NonNull
  public final AppCompatTextView btn2GiftNum;

  @NonNull
  public final ConstraintLayout clBtn1;

  /**
   * Holds the root itself, so it is the same object as rootView, and bind performs no lookup for
   * it.
   */
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final AppCompatImageView ivBtn1Gift;

  @NonNull
  public final AppCompatImageView ivBtn1Icon;

  /**
   * Typed as a text view, not an image view. The field type, not the name, decides what bind casts
   * the found view to.
   */
  @NonNull
  public final AppCompatTextView ivBtn1Tag;

  @NonNull
  public final AppCompatImageView ivBtn2Gift;

  @NonNull
  public final AppCompatImageView ivBtn2Icon;

  @NonNull
  public final AppCompatImageView ivCoverIcon;

  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final AppCompatTextView tvBtn1;

  @NonNull
  public final AppCompatTextView tvBtn2;

  @NonNull
  public final AppCompatTextView tvBtnTips;

  @NonNull
  public final AppCompatTextView tvCoverSubTitle;

  @NonNull
  public final AppCompatTextView tvCoverTitle;

  /**
   * Kept as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View viewBottomSpace;

  /**
   * Argument order matches the field order. Most arguments share the same few types, so a swapped
   * pair still compiles and only shows up as wrong views at run time.
   */
  public ViewPaidPicCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn1GiftNum, @NonNull AppCompatTextView btn2GiftNum,
      @NonNull ConstraintLayout clBtn1, @NonNull ConstraintLayout clCover,
      @NonNull AppCompatImageView ivBtn1Gift, @NonNull AppCompatImageView ivBtn1Icon,
      @NonNull AppCompatTextView ivBtn1Tag, @NonNull AppCompatImageView ivBtn2Gift,
      @NonNull AppCompatImageView ivBtn2Icon, @NonNull AppCompatImageView ivCoverIcon,
      @NonNull LinearLayout llBtn2, @NonNull AppCompatTextView tvBtn1,
      @NonNull AppCompatTextView tvBtn2, @NonNull AppCompatTextView tvBtnTips,
      @NonNull AppCompatTextView tvCoverSubTitle, @NonNull AppCompatTextView tvCoverTitle,
      @NonNull View viewBottomSpace) {
    this.rootView = rootView;
    this.btn1GiftNum = btn1GiftNum;
    this.btn2GiftNum = btn2GiftNum;
    this.clBtn1 = clBtn1;
    this.clCover = clCover;
    this.ivBtn1Gift = ivBtn1Gift;
    this.ivBtn1Icon = ivBtn1Icon;
    this.ivBtn1Tag = ivBtn1Tag;
    this.ivBtn2Gift = ivBtn2Gift;
    this.ivBtn2Icon = ivBtn2Icon;
    this.ivCoverIcon = ivCoverIcon;
    this.llBtn2 = llBtn2;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvBtnTips = tvBtnTips;
    this.tvCoverSubTitle = tvCoverSubTitle;
    this.tvCoverTitle = tvCoverTitle;
    this.viewBottomSpace = viewBottomSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ViewPaidPicCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaidPicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, which is the
    // view bind must receive. Attaching is done afterwards by addView, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_paid_pic_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaidPicCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child. The block
    // returns on success, so falling out of it always means a child was missing.
    missingId: {
      id = R.id.btn1GiftNum;
      AppCompatTextView btn1GiftNum = ViewBindings.findChildViewById(rootView, id);
      if (btn1GiftNum == null) {
        break missingId;
      }

      id = R.id.btn2GiftNum;
      AppCompatTextView btn2GiftNum = ViewBindings.findChildViewById(rootView, id);
      if (btn2GiftNum == null) {
        break missingId;
      }

      id = R.id.clBtn1;
      ConstraintLayout clBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clBtn1 == null) {
        break missingId;
      }

      // This cast sits between the lookups in field order. If the root is not a ConstraintLayout
      // it throws ClassCastException, but only after the three lookups above have succeeded.
      ConstraintLayout clCover = (ConstraintLayout) rootView;

      id = R.id.ivBtn1Gift;
      AppCompatImageView ivBtn1Gift = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1Gift == null) {
        break missingId;
      }

      id = R.id.ivBtn1Icon;
      AppCompatImageView ivBtn1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1Icon == null) {
        break missingId;
      }

      id = R.id.ivBtn1Tag;
      // The lookup casts to the local's type, so a view under ivBtn1Tag that is not an
      // AppCompatTextView throws ClassCastException here instead of breaking.
      AppCompatTextView ivBtn1Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1Tag == null) {
        break missingId;
      }

      id = R.id.ivBtn2Gift;
      AppCompatImageView ivBtn2Gift = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn2Gift == null) {
        break missingId;
      }

      id = R.id.ivBtn2Icon;
      AppCompatImageView ivBtn2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn2Icon == null) {
        break missingId;
      }

      id = R.id.ivCoverIcon;
      AppCompatImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.llBtn2;
      // Expected as a LinearLayout, unlike clBtn1, which is a ConstraintLayout.
      LinearLayout llBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (llBtn2 == null) {
        break missingId;
      }

      id = R.id.tvBtn1;
      AppCompatTextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tvBtn2;
      AppCompatTextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tvBtnTips;
      AppCompatTextView tvBtnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTips == null) {
        break missingId;
      }

      id = R.id.tvCoverSubTitle;
      AppCompatTextView tvCoverSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCoverTitle;
      AppCompatTextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      // Last lookup; reaching the return below means all sixteen children were found.
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and clCover end up referring to the same view.
      return new ViewPaidPicCoverBinding((ConstraintLayout) rootView, btn1GiftNum, btn2GiftNum,
          clBtn1, clCover, ivBtn1Gift, ivBtn1Icon, ivBtn1Tag, ivBtn2Gift, ivBtn2Icon, ivCoverIcon,
          llBtn2, tvBtn1, tvBtn2, tvBtnTips, tvCoverSubTitle, tvCoverTitle, viewBottomSpace);
    }
    // For example, if only tvBtnTips is absent, id still holds R.id.tvBtnTips and its resource
    // name is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytes = {};
    throw new NullPointerException(
        DecoderHolder.Messages.decode(bytes, new byte[]{}).concat(missingId));
  }
}
