/*
 * Binds the snap-chat image message item: a ConstraintLayout root holding a cover image,
 * thumbnail, play icon, circular progress indicator and the tvBurned text view. inflate creates
 * the tree from R.layout.nim_msg_item_snap_chat_image, optionally adds it to a parent, then passes
 * it to bind. bind resolves all five children by ID in a fixed order before constructing the
 * binding. The first child not found stops binding with a NullPointerException whose message ends
 * with that child's resource name, so bind never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SnapChatImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImgCover;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView tvBurned;

  public SnapChatImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImgCover, @NonNull AppCompatImageView playIcon,
      @NonNull CircularProgressIndicator progressBar, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView tvBurned) {
    this.rootView = rootView;
    this.ivImgCover = ivImgCover;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.tvBurned = tvBurned;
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
  public static SnapChatImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific LayoutParams and is not attached anywhere;
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapChatImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind gets the inflated root itself; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.nim_msg_item_snap_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapChatImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out, so id names the first missing
    // child; for example, iv_img_cover and play_icon found but progress_bar absent leaves id at
    // R.id.progress_bar.
    missingId: {
      id = R.id.iv_img_cover;
      ShapeableImageView ivImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCover == null) {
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

      // The cast to ConstraintLayout happens only after all five lookups succeed, so a wrong root
      // type fails here with ClassCastException.
      return new SnapChatImageItemBinding((ConstraintLayout) rootView, ivImgCover, playIcon,
          progressBar, thumbnail, tvBurned);
    }
    // Reached only through a break; the resource name is looked up from the failed ID to make the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {

      },new byte[] {

        }).concat(missingId));
  }
}
