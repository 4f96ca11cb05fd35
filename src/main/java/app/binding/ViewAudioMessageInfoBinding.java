/*
 * Binds view_audio_message_info, whose ConstraintLayout root also serves as flRoot, plus an
 * avatar, another image view and two TextViews. bind casts the root first, then looks up
 * iv_avatar, iv_new, tv_audio and tv_nick in that order. The first null ends the labelled block,
 * and the code after it throws a NullPointerException naming that id.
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

public final class ViewAudioMessageInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of from a child lookup.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvNick;

  public ViewAudioMessageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivNew, @NonNull TextView tvAudio, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.ivNew = ivNew;
    this.tvAudio = tvAudio;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ViewAudioMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true the next lines add root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_audio_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioMessageInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root of the wrong type throws ClassCastException
      // instead of reaching the missing-view message.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // flRoot fills both the rootView and flRoot parameters, so the two fields share one
      // ConstraintLayout.
      return new ViewAudioMessageInfoBinding(flRoot, flRoot, ivAvatar, ivNew, tvAudio, tvNick);
    }
    // Reached only by a break, so id is always one of the four child ids assigned above; its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
