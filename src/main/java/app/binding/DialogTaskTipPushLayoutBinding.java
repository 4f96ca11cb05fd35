/*
 * Exposes the views of the dialog_task_tip_push_layout layout: a plain View with id bottomBar and
 * six TextViews under a ConstraintLayout root. Instances come from inflate, which inflates the
 * layout, attaches it if asked and then calls bind, or from bind directly on an inflated root.
 * bind checks the seven ids in order and builds the object only when all resolve; the first
 * missing one aborts with NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogTaskTipPushLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView tvPopupCancel;

  @NonNull
  public final TextView tvPopupNotifyTitle;

  @NonNull
  public final TextView tvPopupOk;

  @NonNull
  public final TextView tvPopupTaskContent;

  @NonNull
  public final TextView tvPopupTaskTips;

  @NonNull
  public final TextView tvRewards;

  /**
   * Assigns the views without checks; bind is the route that ensures none of them is null.
   */
  public DialogTaskTipPushLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBar, @NonNull TextView tvPopupCancel,
      @NonNull TextView tvPopupNotifyTitle, @NonNull TextView tvPopupOk,
      @NonNull TextView tvPopupTaskContent, @NonNull TextView tvPopupTaskTips,
      @NonNull TextView tvRewards) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupNotifyTitle = tvPopupNotifyTitle;
    this.tvPopupOk = tvPopupOk;
    this.tvPopupTaskContent = tvPopupTaskContent;
    this.tvPopupTaskTips = tvPopupTaskTips;
    this.tvRewards = tvRewards;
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
  public static DialogTaskTipPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTipPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; attaching below by hand keeps the view
    // given to bind the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_task_tip_push_layout, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTipPushLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first, so a layout lacking both bottomBar and tv_rewards reports bottomBar.
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      TextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_notify_title;
      TextView tvPopupNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_popup_ok;
      TextView tvPopupOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupOk == null) {
        break missingId;
      }

      id = R.id.tv_popup_task_content;
      TextView tvPopupTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_task_tips;
      TextView tvPopupTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTaskTips == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root of another type throws
      // ClassCastException on this cast.
      return new DialogTaskTipPushLayoutBinding((ConstraintLayout) rootView, bottomBar,
          tvPopupCancel, tvPopupNotifyTitle, tvPopupOk, tvPopupTaskContent, tvPopupTaskTips,
          tvRewards);
    }
    // Only reached through break, with id still holding the view that failed; its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
