/*
 * Binds the views of the snap chat player layout, which is merged straight into a caller-supplied
 * parent instead of having its own root. inflate adds the layout's views into the parent and then
 * calls bind on that parent, so the parent becomes rootView and is what getRoot returns. bind
 * checks twelve child ids in a fixed order and constructs the object only if all are present. A
 * missing one makes it throw with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatSnapChatPlayerView implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate or bind, not a view
   * created from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView burnTime;

  @NonNull
  public final ConstraintLayout clBurned;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivWatchCoverEnd;

  @NonNull
  public final TextView tvWatchBurnAfterReadingEnd;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final ImageView videoProgressAction;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group videoProgressLayout;

  @NonNull
  public final TextView videoProgressTime;

  @NonNull
  public final TextView videoTotalTime;

  @NonNull
  public final SurfaceView videoView;

  public ChatSnapChatPlayerView(@NonNull View rootView, @NonNull TextView burnTime,
      @NonNull ConstraintLayout clBurned, @NonNull ImageView ivThumb,
      @NonNull ImageView ivWatchCoverEnd, @NonNull TextView tvWatchBurnAfterReadingEnd,
      @NonNull ImageView videoPlay, @NonNull LinearProgressIndicator videoProgress,
      @NonNull ImageView videoProgressAction, @NonNull Group videoProgressLayout,
      @NonNull TextView videoProgressTime, @NonNull TextView videoTotalTime,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.burnTime = burnTime;
    this.clBurned = clBurned;
    this.ivThumb = ivThumb;
    this.ivWatchCoverEnd = ivWatchCoverEnd;
    this.tvWatchBurnAfterReadingEnd = tvWatchBurnAfterReadingEnd;
    this.videoPlay = videoPlay;
    this.videoProgress = videoProgress;
    this.videoProgressAction = videoProgressAction;
    this.videoProgressLayout = videoProgressLayout;
    this.videoProgressTime = videoProgressTime;
    this.videoTotalTime = videoTotalTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSnapChatPlayerView inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout has no root of its own to return. The check
    // rejects null even though the parameter is annotated non-null, since that annotation is not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call the
    // parent already contains them and bind can search it.
    inflater.inflate(R.layout.chat_snap_chat_player_view, parent);
    // Inflating again into the same parent would add a second copy of every id in this layout.
    return bind(parent);
  }

  @NonNull
  public static ChatSnapChatPlayerView bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the break carries the id that failed and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.burn_time;
      TextView burnTime = ViewBindings.findChildViewById(rootView, id);
      if (burnTime == null) {
        break missingId;
      }

      id = R.id.cl_burned;
      ConstraintLayout clBurned = ViewBindings.findChildViewById(rootView, id);
      if (clBurned == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_watch_cover_end;
      ImageView ivWatchCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchCoverEnd == null) {
        break missingId;
      }

      id = R.id.tv_watch_burn_after_reading_end;
      TextView tvWatchBurnAfterReadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchBurnAfterReadingEnd == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_action;
      ImageView videoProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressAction == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      Group videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      TextView videoProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTime == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is kept as given without a cast, so any View type is accepted as the root.
      return new ChatSnapChatPlayerView(rootView, burnTime, clBurned, ivThumb,
          ivWatchCoverEnd, tvWatchBurnAfterReadingEnd, videoPlay, videoProgress,
          videoProgressAction, videoProgressLayout, videoProgressTime, videoTotalTime, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form. That form is appended
    // to the message so the failing view can be identified.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
