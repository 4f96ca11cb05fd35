/*
 * Binds the activity_preview_box_task_reply layout: a FrameLayout root holding image and text
 * views, a ConstraintLayout, a LinearLayout, three PAGView animation views and two RecyclerViews.
 * inflate creates the root and hands it to bind. bind checks fourteen child ids one after another
 * and either builds the binding or throws with the resource name of the first absent view. The
 * constructor maps parameter names such as hotIv or rvEmoji onto fields such as hotIcon and
 * emojiList, so field names differ from the ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

import decoding.Decoders;

public final class PreviewBoxTaskReplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * flRoot is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final ConstraintLayout hotTip;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final LinearLayout taskInfo;

  @NonNull
  public final PAGView pagView1;

  @NonNull
  public final PAGView pagView2;

  @NonNull
  public final PAGView pagView3;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final RecyclerView quickComments;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskName;

  /**
   * Parameters arrive in the order bind finds the views. Several neighbouring parameters share a
   * type, such as the PAGViews, the RecyclerViews and the trailing TextViews. Swapping two of them
   * would still compile but would bind the wrong view to a field.
   */
  public PreviewBoxTaskReplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
                                    @NonNull ImageView hotIv, @NonNull ConstraintLayout hotTip,
                                    @NonNull TextView hotTv, @NonNull ImageView ivClose,
                                    @NonNull ImageView ivTaskIcon, @NonNull LinearLayout llTaskInfo,
                                    @NonNull PAGView pagView1, @NonNull PAGView pagView2,
                                    @NonNull PAGView pagView3, @NonNull RecyclerView rvEmoji,
                                    @NonNull RecyclerView rvQuickComments, @NonNull TextView tvContentInfo,
                                    @NonNull TextView tvTaskContent, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.hotIcon = hotIv;
    this.hotTip = hotTip;
    this.hotText = hotTv;
    this.closeIcon = ivClose;
    this.taskIcon = ivTaskIcon;
    this.taskInfo = llTaskInfo;
    this.pagView1 = pagView1;
    this.pagView2 = pagView2;
    this.pagView3 = pagView3;
    this.emojiList = rvEmoji;
    this.quickComments = rvQuickComments;
    this.contentInfo = tvContentInfo;
    this.taskContent = tvTaskContent;
    this.taskName = tvTaskName;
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
  public static PreviewBoxTaskReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBoxTaskReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. When attachToParent is
    // true it must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_preview_box_task_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBoxTaskReplyBinding bind(@NonNull View rootView) {
    // The root is cast outside the labelled block and before any lookup. A root that is not a
    // FrameLayout throws ClassCastException before any missing child is checked.
    FrameLayout flRoot = (FrameLayout) rootView;
    int id;
    // Each lookup first stores its id, so breaking out on a null leaves id naming the missing
    // view. Later ids are never tried.
    missingId: {
      id = R.id.hotIv;
      ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.hotTip;
      ConstraintLayout hotTip = ViewBindings.findChildViewById(rootView, id);
      if (hotTip == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.ll_task_info;
      LinearLayout taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      // The three PAGViews are resolved in numbered order. A layout lacking pagView2 fails there,
      // and pagView3 is never looked up.
      id = R.id.pagView1;
      PAGView pagView1 = ViewBindings.findChildViewById(rootView, id);
      if (pagView1 == null) {
        break missingId;
      }

      id = R.id.pagView2;
      PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagView2 == null) {
        break missingId;
      }

      id = R.id.pagView3;
      PAGView pagView3 = ViewBindings.findChildViewById(rootView, id);
      if (pagView3 == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.rvQuickComments;
      RecyclerView quickComments = ViewBindings.findChildViewById(rootView, id);
      if (quickComments == null) {
        break missingId;
      }

      id = R.id.tv_content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // rootView and flRoot receive the same cast root, so the binding's first two fields always
      // match.
      return new PreviewBoxTaskReplyBinding((FrameLayout) rootView, flRoot, hotIcon, hotTip,
          hotText, closeIcon, taskIcon, taskInfo, pagView1, pagView2, pagView3, emojiList,
          quickComments, contentInfo, taskContent, taskName);
    }
    // Reports the first required child view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a prefix from Decoders.DecoderHolder.build with the missing view's
    // full resource name. getResourceName returns that name in package:type/name form.
    byte[] decoderContextList = new byte[] {
    };
    throw new NullPointerException(Decoders.DecoderHolder.build(decoderContextList, new byte[] { }).concat(missingId));
  }
}
