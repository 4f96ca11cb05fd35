/*
 * Binds the nim_msg_item_snap_chat_video layout, a root ConstraintLayout with eight children. The
 * children are images for cover and thumbnail, burn and play icons, a circular progress indicator
 * with an icon inside it, an icon row and a text. inflate builds the tree and hands it to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all are found.
 * Field names differ from some layout ids, so the constructor's parameter names show which id each
 * field comes from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SnapChatVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView burnIcon;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarIcon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView burnedText;

  /**
   * Assigns each argument to its field without checks; only bind guarantees that all of them are
   * non-null.
   */
  public SnapChatVideoItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView burnIcon,
      @NonNull ShapeableImageView ivImgCover, @NonNull LinearLayout llIcons,
      @NonNull AppCompatImageView playIcon, @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView tvBurned) {
    this.rootView = rootView;
    this.burnIcon = burnIcon;
    this.coverImage = ivImgCover;
    this.iconsLayout = llIcons;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
    this.burnedText = tvBurned;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapChatVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapChatVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item's own root; when attachToParent is
    // true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_msg_item_snap_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapChatVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in the order burn_icon, iv_img_cover, ll_icons, play_icon, progress_bar,
    // progress_bar_inside_icon, thumbnail, tv_burned. If thumbnail is absent, the six lookups
    // before it succeed, the block is left and id holds R.id.thumbnail.
    missingId: {
      id = R.id.burn_icon;
      AppCompatImageView burnIcon = ViewBindings.findChildViewById(rootView, id);
      if (burnIcon == null) {
        break missingId;
      }

      id = R.id.iv_img_cover;
      ShapeableImageView ivImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCover == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_burned;
      TextView tvBurned = ViewBindings.findChildViewById(rootView, id);
      if (tvBurned == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SnapChatVideoItemBinding((ConstraintLayout) rootView, burnIcon, ivImgCover,
          llIcons, playIcon, progressBar, progressBarInsideIcon, thumbnail, tvBurned);
    }
    // Converts the numeric id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the DecoderHolder.Messages.inflate text followed by the resource name.
    throw new NullPointerException(DecoderHolder.Messages.inflate(new byte[]{}, new byte[]{})
        .concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, typed as ConstraintLayout.
    return rootView;
  }
}
