/*
 * Gives typed access to the rating dialog layout. Its ConstraintLayout root holds two images, a
 * RatingBar and three text views. Inflation always passes through bind. bind resolves the six
 * children one after another and throws on the first absent id, so a returned binding has every
 * view present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnTag;

  @NonNull
  public final TextView tvTips1;

  /**
   * Stores the views as given. Only bind guarantees they were found in the same layout.
   */
  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull RatingBar ratingbar, @NonNull TextView tvBtn,
      @NonNull TextView tvBtnTag, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ratingbar = ratingbar;
    this.tvBtn = tvBtn;
    this.tvBtnTag = tvBtnTag;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, kept as a ConstraintLayout for callers that need that type.
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root keeps only the params the layout itself sets, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; addView below does that when asked. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_rating_us_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
          // id tracks the current lookup, so the failure path can report which of the six views
          // was missing.
          int id;
          missingId: {
              // The check order is ivClose, ivIcon, ratingbar, tvBtn, tv_btn_tag, tv_tips1. If
              // ratingbar and tv_tips1 were both absent, only ratingbar would be reported, since
              // the scan stops at the first null.
              id = R.id.iv_close;
              ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
              if (ivClose == null) {
                  break missingId;
              }
      
              id = R.id.iv_icon;
              ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
              if (ivIcon == null) {
                  break missingId;
              }
      
              id = R.id.ratingbar;
              RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
              if (ratingbar == null) {
                  break missingId;
              }
      
              id = R.id.tvBtn;
              TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
              if (tvBtn == null) {
                  break missingId;
              }
      
              id = R.id.tv_btn_tag;
              TextView tvBtnTag = ViewBindings.findChildViewById(rootView, id);
              if (tvBtnTag == null) {
                  break missingId;
              }
      
              id = R.id.tv_tips1;
              TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
              if (tvTips1 == null) {
                  break missingId;
              }
      
              // Reached only when all six lookups returned views. A root that is not a
              // ConstraintLayout throws ClassCastException.
              return new RatingDialogBinding((ConstraintLayout) rootView, ivClose, ivIcon, ratingbar,
                  tvBtn, tvBtnTag, tvTips1);
          }
          String missingId = rootView.getResources().getResourceName(id);
          byte[] data = {};
          // The decoder's output is joined with the resource name of the id that failed.
          throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }
}
