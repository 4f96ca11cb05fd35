/*
 * Binds the item_preview_video layout, a ConstraintLayout root that holds a video player, a cover
 * image, two icons, three texts and a cl_burned container. Callers obtain it through inflate,
 * which inflates detached and hands the root to bind, or by calling bind on an existing view. bind
 * requires all eight children and looks them up in a fixed order. It throws a NullPointerException
 * carrying the resource name of the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.RenderVideoPlayer;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBurned;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final AppCompatImageView ivLocked;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvCardBurn;

  @NonNull
  public final TextView tvCardLockBtn;

  @NonNull
  public final TextView tvCardLockSub;

  @NonNull
  public final RenderVideoPlayer videoView;

  /**
   * Assigns the given views with no lookup; only bind ensures that they were all found under the
   * same root.
   */
  public ItemPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBurned, @NonNull ImageView cover,
      @NonNull AppCompatImageView ivLocked, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView tvCardBurn, @NonNull TextView tvCardLockBtn, @NonNull TextView tvCardLockSub,
      @NonNull RenderVideoPlayer videoView) {
    this.rootView = rootView;
    this.clBurned = clBurned;
    this.cover = cover;
    this.ivLocked = ivLocked;
    this.ivStatus = ivStatus;
    this.tvCardBurn = tvCardBurn;
    this.tvCardLockBtn = tvCardLockBtn;
    this.tvCardLockSub = tvCardLockSub;
    this.videoView = videoView;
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
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters. Attaching follows, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_preview_video, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return with id set to the failed lookup. Lookups stop at the first
    // failure, so if cover and videoView are both missing, only R.id.cover is reported.
    missingId: {
      id = R.id.cl_burned;
      ConstraintLayout clBurned = ViewBindings.findChildViewById(rootView, id);
      if (clBurned == null) {
        break missingId;
      }

      id = R.id.cover;
      // Typed as ImageView, while ivLocked and ivStatus are AppCompatImageView. Each lookup casts
      // to its declared type, so changing a view's class in the XML must be matched here.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      AppCompatImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.videoView;
      // FragmentPaidPicPreviewVideoBinding uses the same id; each lookup searches only under its
      // own root, so each binding finds its own player.
      RenderVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPreviewVideoBinding((ConstraintLayout) rootView, clBurned, cover, ivLocked,
          ivStatus, tvCardBurn, tvCardLockBtn, tvCardLockSub, videoView);
    }
    // Report the resource name of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.Messages.text(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
