/*
 * Binds the fragment_paid_pic_preview_video layout, whose root is a FrameLayout, to typed fields
 * for its cover, blurred cover image and video player. inflate creates the views and passes the
 * root to bind. bind finds each child in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BurnMessageView;
import app.ui.RenderVideoPlayer;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentPaidPicPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BurnMessageView coverLayout;

  @NonNull
  public final AppCompatImageView ivBlurCover;

  @NonNull
  public final RenderVideoPlayer videoView;

  public FragmentPaidPicPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull BurnMessageView coverLayout, @NonNull AppCompatImageView ivBlurCover,
      @NonNull RenderVideoPlayer videoView) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.ivBlurCover = ivBlurCover;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidPicPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes produce no layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidPicPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout parameters. Adding the view happens
    // next, so bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_paid_pic_preview_video, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidPicPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break lands on the error path with id still holding the failed lookup. For example, if
    // coverLayout is found but ivBlurCover is not, R.id.ivBlurCover is reported.
    missingId: {
      id = R.id.coverLayout;
      BurnMessageView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.ivBlurCover;
      AppCompatImageView ivBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.videoView;
      RenderVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new FragmentPaidPicPreviewVideoBinding((FrameLayout) rootView, coverLayout, ivBlurCover,
          videoView);
    }
    // Report the resource name of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.Messages.text(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
