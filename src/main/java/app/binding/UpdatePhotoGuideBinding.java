/*
 * Binds the views of R.layout.dialog_update_photo_guide to final fields: a ViewPager2, a
 * LinearLayout, a ShapeableImageView and four text views. The ConstraintLayout root is stored
 * twice, as rootView and as clContainer. inflate creates the layout and hands its root to bind,
 * which casts the root and then looks up seven children by id in a fixed order. The first missing
 * child stops the search and raises an exception naming it; on success every field refers into the
 * one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import strings.StringDecoder;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class UpdatePhotoGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvLikeCounts;

  @NonNull
  public final AppCompatTextView tvSubAction;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vPager;

  /**
   * Only stores references, with no check that clContainer and rootView match or that the views
   * share a tree.
   */
  public UpdatePhotoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llIndicators, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvLikeCounts, @NonNull AppCompatTextView tvSubAction,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.llIndicators = llIndicators;
    this.tvAction = tvAction;
    this.tvLikeCounts = tvLikeCounts;
    this.tvSubAction = tvSubAction;
    this.tvTitle = tvTitle;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePhotoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePhotoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent, so
    // bind always gets the root.
    View root = inflater.inflate(R.layout.dialog_update_photo_guide, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePhotoGuideBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById only searches below the root, so the root is taken directly. This cast
    // runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // at once, never reaching the missing-id message.
    missingId: {
      // The root view doubles as the container
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups run from ivAvatar to vPager; if ll_indicators is missing, id holds it when the
      // break fires and the five later ids are never checked.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_indicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvLikeCounts;
      AppCompatTextView tvLikeCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCounts == null) {
        break missingId;
      }

      id = R.id.tvSubAction;
      AppCompatTextView tvSubAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      return new UpdatePhotoGuideBinding((ConstraintLayout) rootView, clContainer, ivAvatar,
          llIndicators, tvAction, tvLikeCounts, tvSubAction, tvTitle, vPager);
    }
    // Reached only through a break; the full resource name of the failing id is appended to a
    // decoded prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the same root as getRoot, typed as ConstraintLayout.
    return rootView;
  }
}
