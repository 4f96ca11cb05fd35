/*
 * Binds the views of dialog_boost_info_finish_layout to typed fields: the root and an inner
 * ConstraintLayout, an ImageView and four TextViews. Both inflate overloads end in bind, which can
 * also be called on a root that was inflated elsewhere. bind looks up the six children in a fixed
 * order and builds the binding only when all of them are present; otherwise it throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class BoostInfoFinishBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPopBoost;

  @NonNull
  public final TextView tvPopBoostBtn;

  @NonNull
  public final TextView tvPopBoostCancel;

  @NonNull
  public final TextView tvPopBoostContent;

  @NonNull
  public final TextView tvPopBoostTitle;

  public BoostInfoFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPopBoost,
      @NonNull TextView tvPopBoostBtn, @NonNull TextView tvPopBoostCancel,
      @NonNull TextView tvPopBoostContent, @NonNull TextView tvPopBoostTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPopBoost = ivPopBoost;
    this.tvPopBoostBtn = tvPopBoostBtn;
    this.tvPopBoostCancel = tvPopBoostCancel;
    this.tvPopBoostContent = tvPopBoostContent;
    this.tvPopBoostTitle = tvPopBoostTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent view.
   */
  @NonNull
  public static BoostInfoFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the parent only supplies layout
   * params; attaching is done separately by addView. If attachToParent is true and parent is null,
   * addView throws NullPointerException.
   */
  @NonNull
  public static BoostInfoFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_boost_info_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostInfoFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // set to the first child that was not found, which the exception below reports.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_pop_boost;
      ImageView ivPopBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivPopBoost == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_btn;
      TextView tvPopBoostBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_cancel;
      TextView tvPopBoostCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_content;
      TextView tvPopBoostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_title;
      TextView tvPopBoostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostTitle == null) {
        break missingId;
      }

      // This cast runs only after every child is found, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
      return new BoostInfoFinishBinding(rootConstraintLayout, clContent, ivPopBoost,
          tvPopBoostBtn, tvPopBoostCancel, tvPopBoostContent, tvPopBoostTitle);
    }
    // The exception message is the text returned by DecoderHolder.Messages.decode, followed by the
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{
    }).concat(missingId));
  }
}
