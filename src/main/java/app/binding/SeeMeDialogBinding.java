/*
 * Gives typed access to the views of dialog_see_me_layout. inflate builds the tree, and bind
 * resolves seven descendants by id, stopping at the first absent one, then passes them with the
 * root to the constructor. The constructor stores its arguments under different names, for example
 * civFgMinePhoto becomes photo and clRoot becomes contentRoot, so callers use the field names.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SeeMeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout oldContainer;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successButton;

  @NonNull
  public final TextView successSubtitle;

  @NonNull
  public final TextView successTitle;

  public SeeMeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
      @NonNull ShapeableImageView civFgMinePhoto, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout ctlPopClubOldContainer, @NonNull ImageView ivPopSuccess2,
      @NonNull TextView tvPopSuccess2Btn, @NonNull TextView tvPopSuccess2SubSubtitle,
      @NonNull TextView tvPopSuccess2Title) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.photo = civFgMinePhoto;
    this.contentRoot = clRoot;
    this.oldContainer = ctlPopClubOldContainer;
    this.successIcon = ivPopSuccess2;
    this.successButton = tvPopSuccess2Btn;
    this.successSubtitle = tvPopSuccess2SubSubtitle;
    this.successTitle = tvPopSuccess2Title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Root view with its concrete type.
  @NonNull
  public ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. When attachToParent is true, the following addView runs on parent directly, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_see_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // The lookup order is bottomBar, civ_fg_mine_photo, ctl_pop_club_old_container,
      // iv_pop_success_2, tv_pop_success_2_btn, tv_pop_success_2_sub_subtitle, then
      // tv_pop_success_2_title. This order decides which id is named when several are absent.
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.civ_fg_mine_photo;
      ShapeableImageView civFgMinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (civFgMinePhoto == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A root of another type that also lacks
      // bottomBar therefore reports the missing id instead of throwing ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ctl_pop_club_old_container;
      ConstraintLayout ctlPopClubOldContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopClubOldContainer == null) {
        break missingId;
      }

      id = R.id.iv_pop_success_2;
      ImageView ivPopSuccess2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopSuccess2 == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_2_btn;
      TextView tvPopSuccess2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess2Btn == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_2_sub_subtitle;
      TextView tvPopSuccess2SubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess2SubSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_2_title;
      TextView tvPopSuccess2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess2Title == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, as rootView and as clRoot, so the holder's
      // rootView and contentRoot fields hold the same view.
      return new SeeMeDialogBinding((ConstraintLayout) rootView, bottomBar, civFgMinePhoto, clRoot,
          ctlPopClubOldContainer, ivPopSuccess2, tvPopSuccess2Btn, tvPopSuccess2SubSubtitle,
          tvPopSuccess2Title);
    }
    // If only tv_pop_success_2_title is missing, id holds that value at the break. The message
    // then ends with that entry's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
