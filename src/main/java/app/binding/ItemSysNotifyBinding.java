/*
 * Binds the system-notification item layout to typed view references. inflate creates the tree
 * from R.layout.item_sys_notify_layout and passes its root to bind. bind finds thirteen required
 * children by id, in the same order the fields are declared, and hands them to the constructor.
 * The root itself must be a LinearLayout, and no field other than rootView refers to it. Any
 * absent child aborts binding with a NullPointerException whose message ends with that child's
 * resource name, so every id must exist in the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemSysNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView under
   * iv_item_system_notify_image fails the cast when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView ivItemSystemNotifyImage;

  @NonNull
  public final ImageView ivItemSystemNotifyNew;

  @NonNull
  public final ImageView ivItemSystemNotifySmallimage;

  @NonNull
  public final LinearLayout llBig;

  /**
   * Found under ll_small and typed ConstraintLayout, so that view must be a ConstraintLayout or a
   * subclass of it. bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout llSmall;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvItemSystemNotifyMsgContent;

  @NonNull
  public final TextView tvItemSystemNotifyMsgSmallbody;

  @NonNull
  public final TextView tvItemSystemNotifyNickname;

  @NonNull
  public final TextView tvItemSystemNotifyTime;

  @NonNull
  public final TextView tvItemSystemNotifyTitle;

  @NonNull
  public final TextView tvItemSystemNotifyTitleSmall;

  /**
   * Typed as a plain View, so any widget class under vw_bottom is accepted.
   */
  @NonNull
  public final View vwBottom;

  public ItemSysNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivItemSystemNotifyImage, @NonNull ImageView ivItemSystemNotifyNew,
      @NonNull ImageView ivItemSystemNotifySmallimage, @NonNull LinearLayout llBig,
      @NonNull ConstraintLayout llSmall, @NonNull TextView tvBtn,
      @NonNull TextView tvItemSystemNotifyMsgContent,
      @NonNull TextView tvItemSystemNotifyMsgSmallbody,
      @NonNull TextView tvItemSystemNotifyNickname, @NonNull TextView tvItemSystemNotifyTime,
      @NonNull TextView tvItemSystemNotifyTitle, @NonNull TextView tvItemSystemNotifyTitleSmall,
      @NonNull View vwBottom) {
    this.rootView = rootView;
    this.ivItemSystemNotifyImage = ivItemSystemNotifyImage;
    this.ivItemSystemNotifyNew = ivItemSystemNotifyNew;
    this.ivItemSystemNotifySmallimage = ivItemSystemNotifySmallimage;
    this.llBig = llBig;
    this.llSmall = llSmall;
    this.tvBtn = tvBtn;
    this.tvItemSystemNotifyMsgContent = tvItemSystemNotifyMsgContent;
    this.tvItemSystemNotifyMsgSmallbody = tvItemSystemNotifyMsgSmallbody;
    this.tvItemSystemNotifyNickname = tvItemSystemNotifyNickname;
    this.tvItemSystemNotifyTime = tvItemSystemNotifyTime;
    this.tvItemSystemNotifyTitle = tvItemSystemNotifyTitle;
    this.tvItemSystemNotifyTitleSmall = tvItemSystemNotifyTitleSmall;
    this.vwBottom = vwBottom;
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
  public static ItemSysNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since the inflater is told not to attach.
    // Attachment happens through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sys_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysNotifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants. The first one that returns null stops the
      // block with id still set to it, and later views are never searched. For example, a layout
      // lacking only tv_btn gets through five lookups and then reports tv_btn.
      id = R.id.iv_item_system_notify_image;
      ShapeableImageView ivItemSystemNotifyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSystemNotifyImage == null) {
        break missingId;
      }

      id = R.id.iv_item_system_notify_new;
      ImageView ivItemSystemNotifyNew = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSystemNotifyNew == null) {
        break missingId;
      }

      id = R.id.iv_item_system_notify_smallimage;
      ImageView ivItemSystemNotifySmallimage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSystemNotifySmallimage == null) {
        break missingId;
      }

      id = R.id.ll_big;
      LinearLayout llBig = ViewBindings.findChildViewById(rootView, id);
      if (llBig == null) {
        break missingId;
      }

      id = R.id.ll_small;
      // The generic result is cast on assignment, so a view of the wrong type throws
      // ClassCastException here rather than taking the missing-id path.
      ConstraintLayout llSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSmall == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_msg_content;
      TextView tvItemSystemNotifyMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNotifyMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_msg_smallbody;
      TextView tvItemSystemNotifyMsgSmallbody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNotifyMsgSmallbody == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_nickname;
      TextView tvItemSystemNotifyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNotifyNickname == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_time;
      TextView tvItemSystemNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_title;
      TextView tvItemSystemNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_title_small;
      TextView tvItemSystemNotifyTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNotifyTitleSmall == null) {
        break missingId;
      }

      id = R.id.vw_bottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
      // therefore gets this far and only then fails with ClassCastException.
      return new ItemSysNotifyBinding((LinearLayout) rootView, ivItemSystemNotifyImage,
          ivItemSystemNotifyNew, ivItemSystemNotifySmallimage, llBig, llSmall, tvBtn,
          tvItemSystemNotifyMsgContent, tvItemSystemNotifyMsgSmallbody, tvItemSystemNotifyNickname,
          tvItemSystemNotifyTime, tvItemSystemNotifyTitle, tvItemSystemNotifyTitleSmall, vwBottom);
    }
    // Reached only via a break. The message is the text returned by DecoderHolder.INSTANCE.decode
    // followed by the resource name, for example ending in id/vw_bottom when that is the first
    // view absent.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    String message = DecoderHolder.INSTANCE.decode(data, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
