/*
 * Binds the boxes-task response message item layout, exposing its root plus twelve typed view
 * fields, eleven of them found by id. bind checks the ids in a fixed order, from cl_task_info to
 * tv_task_content, and throws on the first one it cannot find, so one missing view hides any later
 * ones. The album container is not looked up: it is the root view cast to ConstraintLayout, so
 * rootView and ctlNimAlbum refer to the same object. Both inflate overloads funnel into bind after
 * inflating nim_msg_item_boxes_task_resp.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimMsgItemBoxesTaskRespBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTaskInfo;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than
   * searching for it; changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout ctlNimAlbum;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final ConstraintLayout hotTip;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final ShapeableImageView ivOtherImage;

  @NonNull
  public final AppCompatImageView ivTaskIconSmall;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final LinearLayout llTaskInfo;

  @NonNull
  public final TextView tvRewardsBottom;

  @NonNull
  public final TextView tvTaskContent;

  /**
   * Parameters follow the field order; bind passes the root twice, once as rootView and once as
   * ctlNimAlbum.
   */
  public NimMsgItemBoxesTaskRespBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskInfo, @NonNull ConstraintLayout ctlNimAlbum,
      @NonNull ConstraintLayout flContent, @NonNull ImageView hotIv,
      @NonNull ConstraintLayout hotTip, @NonNull TextView hotTv,
      @NonNull ShapeableImageView ivOtherImage, @NonNull AppCompatImageView ivTaskIconSmall,
      @NonNull ImageView ivTipIcon, @NonNull LinearLayout llTaskInfo,
      @NonNull TextView tvRewardsBottom, @NonNull TextView tvTaskContent) {
    this.rootView = rootView;
    this.clTaskInfo = clTaskInfo;
    this.ctlNimAlbum = ctlNimAlbum;
    this.flContent = flContent;
    this.hotIv = hotIv;
    this.hotTip = hotTip;
    this.hotTv = hotTv;
    this.ivOtherImage = ivOtherImage;
    this.ivTaskIconSmall = ivTaskIconSmall;
    this.ivTipIcon = ivTipIcon;
    this.llTaskInfo = llTaskInfo;
    this.tvRewardsBottom = tvRewardsBottom;
    this.tvTaskContent = tvTaskContent;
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
  public static NimMsgItemBoxesTaskRespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemBoxesTaskRespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind needs; passing
    // a parent still lets the inflater build layout parameters from it. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.nim_msg_item_boxes_task_resp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgItemBoxesTaskRespBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_task_info;
      ConstraintLayout clTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTaskInfo == null) {
        break missingId;
      }

      // The album container is the root layout itself.
      ConstraintLayout ctlNimAlbum = (ConstraintLayout) rootView;

      // From here on each step overwrites id before its lookup, so on a break it names the view
      // that was just not found; for example, a layout lacking hotTip but having fl_content and
      // hotIv exits with id equal to R.id.hotTip.
      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.hotIv;
      ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotIv == null) {
        break missingId;
      }

      id = R.id.hotTip;
      ConstraintLayout hotTip = ViewBindings.findChildViewById(rootView, id);
      if (hotTip == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.iv_other_image;
      ShapeableImageView ivOtherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherImage == null) {
        break missingId;
      }

      id = R.id.iv_task_icon_small;
      AppCompatImageView ivTaskIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIconSmall == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.llTaskInfo;
      LinearLayout llTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_rewards_bottom;
      TextView tvRewardsBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsBottom == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast here succeeds
      // whenever the earlier ctlNimAlbum cast did, as both cast the same object.
      return new NimMsgItemBoxesTaskRespBinding((ConstraintLayout) rootView, clTaskInfo,
          ctlNimAlbum, flContent, hotIv, hotTip, hotTv, ivOtherImage, ivTaskIconSmall, ivTipIcon,
          llTaskInfo, tvRewardsBottom, tvTaskContent);
    }
    // The exception message ends with the full resource name of the id that failed, which carries
    // the package, type and entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
