/*
 * Binds the activity_box_task_reply layout, whose FrameLayout root holds task details, a hot-tip
 * area, a close icon, four PAGView animation views and two RecyclerView lists. The inflate methods
 * build the tree and call bind, which casts the root, looks up sixteen children in a fixed order
 * and builds an instance from them. Lookups stop at the first child that is missing, and bind then
 * throws with that child's resource name. The innerFrame field is not looked up by id; bind fills
 * it with the root itself.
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

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class BoxTaskReplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set by bind to the same object as rootView, so changes made through either field affect the
   * one view.
   */
  @NonNull
  public final FrameLayout innerFrame;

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

  /**
   * The four PAGView fields map in order to pagView, pagView1, pagView2 and pagView3.
   */
  @NonNull
  public final PAGView pagFirst;

  @NonNull
  public final PAGView pagSecond;

  @NonNull
  public final PAGView pagThird;

  @NonNull
  public final PAGView pagFourth;

  /**
   * The two RecyclerView fields are only found here; their adapters and layout managers are set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final RecyclerView quickCommentList;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskName;

  /**
   * Stores the views as given with no checks, so callers other than bind must supply the matching
   * views themselves.
   */
  public BoxTaskReplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout innerFrame,
      @NonNull ImageView hotIcon, @NonNull ConstraintLayout hotTip, @NonNull TextView hotText,
      @NonNull ImageView closeIcon, @NonNull ImageView taskIcon, @NonNull LinearLayout taskInfo,
      @NonNull PAGView pagFirst, @NonNull PAGView pagSecond, @NonNull PAGView pagThird,
      @NonNull PAGView pagFourth, @NonNull RecyclerView emojiList,
      @NonNull RecyclerView quickCommentList, @NonNull TextView contentInfo,
      @NonNull TextView taskContent, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.innerFrame = innerFrame;
    this.hotIcon = hotIcon;
    this.hotTip = hotTip;
    this.hotText = hotText;
    this.closeIcon = closeIcon;
    this.taskIcon = taskIcon;
    this.taskInfo = taskInfo;
    this.pagFirst = pagFirst;
    this.pagSecond = pagSecond;
    this.pagThird = pagThird;
    this.pagFourth = pagFourth;
    this.emojiList = emojiList;
    this.quickCommentList = quickCommentList;
    this.contentInfo = contentInfo;
    this.taskContent = taskContent;
    this.taskName = taskName;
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
  public static BoxTaskReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxTaskReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView leaves bind working on the
    // layout's own root rather than on parent.
    View root = inflater.inflate(R.layout.activity_box_task_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxTaskReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException rather than the missing-view message.
      FrameLayout flRoot = (FrameLayout) rootView;

      // From here each lookup assigns id before searching, so a break leaves id set to the first
      // missing child; the order runs from hotIv to tv_task_name.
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

      // The pagView ids are matched in numeric order to pagFirst through pagFourth, so swapping
      // ids in the layout would silently swap which field holds which animation.
      id = R.id.pagView;
      PAGView pagFirst = ViewBindings.findChildViewById(rootView, id);
      if (pagFirst == null) {
        break missingId;
      }

      id = R.id.pagView1;
      PAGView pagSecond = ViewBindings.findChildViewById(rootView, id);
      if (pagSecond == null) {
        break missingId;
      }

      id = R.id.pagView2;
      PAGView pagThird = ViewBindings.findChildViewById(rootView, id);
      if (pagThird == null) {
        break missingId;
      }

      id = R.id.pagView3;
      PAGView pagFourth = ViewBindings.findChildViewById(rootView, id);
      if (pagFourth == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.rvQuickComments;
      RecyclerView quickCommentList = ViewBindings.findChildViewById(rootView, id);
      if (quickCommentList == null) {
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

      // rootView and flRoot are the same object, so it fills both the rootView and innerFrame
      // parameters.
      return new BoxTaskReplyBinding((FrameLayout) rootView, flRoot, hotIcon, hotTip, hotText,
          closeIcon, taskIcon, taskInfo, pagFirst, pagSecond, pagThird, pagFourth, emojiList,
          quickCommentList, contentInfo, taskContent, taskName);
    }
    // Reached only after a break; for example, if every lookup up to rvEmoji succeeds but
    // rvQuickComments is missing, id is R.id.rvQuickComments and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
