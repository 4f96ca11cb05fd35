/*
 * Gives typed access to a picker dialog layout whose ConstraintLayout root holds a content
 * container, a close image and two text views. The inflate overloads produce the root view and
 * hand it to bind, which resolves the four children by id and builds the binding only when every
 * one is present. A missing child makes bind throw a NullPointerException naming that child's
 * resource.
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

public final class DialogChoosePicVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvVideos;

  public DialogChoosePicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull TextView tvPhotos,
      @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvPhotos = tvPhotos;
    this.tvVideos = tvVideos;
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
  public static DialogChoosePicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePicVideoBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    // If tv_photos is absent, the block exits there with id equal to R.id.tv_photos, and tv_videos
    // is never looked up.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogChoosePicVideoBinding((ConstraintLayout) rootView, clContent, ivClose,
          tvPhotos, tvVideos);
    }
    // The thrown message is the decoded prefix followed by the full resource name of the first id
    // that could not be found.
    String missingId = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
