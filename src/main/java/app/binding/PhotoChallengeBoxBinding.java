/*
 * Binds the activity_photo_challenge_box layout, a LinearLayout holding a camera preview, a
 * captured-picture view, a PAGView animation, topic and capture areas, a status view, an included
 * title bar and several text views. The inflate methods build the tree and call bind, which looks
 * up each child in a fixed order, wraps the title bar's view in a TitleBarBinding and returns an
 * instance. A missing child stops the lookups and makes bind throw with that child's resource
 * name. The rootContainer field is not looked up by id; bind fills it with the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class PhotoChallengeBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final ImageView changeCameraIcon;

  @NonNull
  public final ShapeableImageView picture;

  /**
   * Set by bind to the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout topicLayout;

  /**
   * A PAGView from the libpag library, found under the id pagRandom.
   */
  @NonNull
  public final PAGView randomPag;

  /**
   * A CameraX PreviewView; this class only holds it, and camera binding happens elsewhere.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final View statusView;

  /**
   * Holds a nested binding built from the titleLayout view instead of the raw view.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final TextView challengeContent;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView sendText;

  /**
   * Takes the views as given and does no checks; bind is the path that guarantees they come from
   * the same layout.
   */
  public PhotoChallengeBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout captureLayout, @NonNull ImageView changeCameraIcon,
      @NonNull ShapeableImageView picture, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout topicLayout, @NonNull PAGView randomPag, @NonNull PreviewView preview,
      @NonNull View statusView, @NonNull TitleBarBinding titleLayout,
      @NonNull TextView captureText, @NonNull TextView challengeContent,
      @NonNull TextView changeText, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.changeCameraIcon = changeCameraIcon;
    this.picture = picture;
    this.rootContainer = rootContainer;
    this.topicLayout = topicLayout;
    this.randomPag = randomPag;
    this.preview = preview;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.captureText = captureText;
    this.challengeContent = challengeContent;
    this.changeText = changeText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PhotoChallengeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoChallengeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes layout params; attaching is done by hand so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_photo_challenge_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoChallengeBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the first missing child,
    // and children after it are not checked.
    missingId: {
      id = R.id.cl_capture;
      ConstraintLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.iv_change_camera;
      ImageView changeCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so if one of them fails first, the missing-view
      // message is thrown rather than a ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.pagRandom;
      PAGView randomPag = ViewBindings.findChildViewById(rootView, id);
      if (randomPag == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the titleLayout view is found and before the four text views are looked
      // up.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_capture;
      TextView captureText = ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_content;
      TextView challengeContent = ViewBindings.findChildViewById(rootView, id);
      if (challengeContent == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // rootView and rootContainer are the same LinearLayout, passed once as the root and once as
      // the container.
      return new PhotoChallengeBoxBinding((LinearLayout) rootView, captureLayout, changeCameraIcon,
          picture, rootContainer, topicLayout, randomPag, preview, statusView, binding_titleLayout,
          captureText, challengeContent, changeText, sendText);
    }
    // For example, if every lookup up to tv_change succeeds but tv_send is missing, id is
    // R.id.tv_send and its resource name is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
