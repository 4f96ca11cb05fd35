/*
 * Turns the activity_photo_challenge layout into typed references: a camera PreviewView, a capture
 * area, a picture, a PAGView, topic and text views, and an included title bar. Both inflate
 * overloads inflate the layout, optionally attach it, and hand the root to bind. bind looks up
 * twelve children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that carries that id's resource name. The root LinearLayout is exposed both
 * as rootView and as llRoot, and the title bar is wrapped in its own TitleBarBinding.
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

public final class PhotoChallengeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCapture;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ShapeableImageView ivPicture;

  /**
   * This is the root itself, cast in bind, so llRoot and rootView are always the same object when
   * built through bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final PAGView pagRandom;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final View statusView;

  /**
   * This field holds a nested binding, not a view. bind finds the titleLayout child by id and
   * passes it to TitleBarBinding.bind, and the returned fields reach the title bar's own children.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvChallengeContent;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSend;

  /**
   * The constructor only stores its arguments and checks nothing. Callers that skip bind must
   * supply views that match these roles themselves.
   */
  public PhotoChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCapture, @NonNull ImageView ivChangeCamera,
      @NonNull ShapeableImageView ivPicture, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTopic, @NonNull PAGView pagRandom, @NonNull PreviewView preview,
      @NonNull View statusView, @NonNull TitleBarBinding titleLayout, @NonNull TextView tvCapture,
      @NonNull TextView tvChallengeContent, @NonNull TextView tvChange,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clCapture = clCapture;
    this.ivChangeCamera = ivChangeCamera;
    this.ivPicture = ivPicture;
    this.llRoot = llRoot;
    this.llTopic = llTopic;
    this.pagRandom = pagRandom;
    this.preview = preview;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.tvCapture = tvCapture;
    this.tvChallengeContent = tvChallengeContent;
    this.tvChange = tvChange;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so layout-specific methods need no
   * cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PhotoChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // attachToParent true then calls addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_photo_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoChallengeBinding bind(@NonNull View rootView) {
    // Any missing child view aborts binding; its resource name goes into the exception.
    int id;
    // id is overwritten before each lookup. When any check breaks out of this block, the code
    // after it still knows which id was missing, for example R.id.tv_send if only the last view is
    // absent.
    missingId: {
      id = R.id.cl_capture;
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.iv_change_camera;
      ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCamera == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException rather than the
      // NullPointerException built below.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.pagRandom;
      PAGView pagRandom = ViewBindings.findChildViewById(rootView, id);
      if (pagRandom == null) {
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
      // The included title bar is first looked up as a plain View, so the same missing check
      // covers it. Only after that is it handed to TitleBarBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_challenge_content;
      TextView tvChallengeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeContent == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share the type TextView,
      // so swapping two would still compile.
      return new PhotoChallengeBinding((LinearLayout) rootView, clCapture, ivChangeCamera,
          ivPicture, llRoot, llTopic, pagRandom, preview, statusView, binding_titleLayout,
          tvCapture, tvChallengeContent, tvChange, tvSend);
    }
    // getResourceName gives the id in full "package:type/entry" form. The exception message is
    // that name appended to the text decode returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{
    }, new byte[]{
    }).concat(missingId));
  }
}
