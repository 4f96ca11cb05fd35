/*
 * Binds the view_message_notify layout: an icon image, a RecyclerView of avatars and a
 * notification text under a ConstraintLayout root. inflate creates the tree and bind finds the
 * three children by id, in that order. bind constructs the binding only when all three are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class MessageNotifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final TextView notifyText;

  /** The same views under the names the dialogs use. */
  public final ConstraintLayout root;

  /**
   * ivIcon, rvAvatars and tvMsgNotify are stored as icon, avatarList and notifyText; root is set
   * to the same object as rootView.
   */
  public MessageNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvAvatars, @NonNull TextView tvMsgNotify) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.avatarList = rvAvatars;
    this.notifyText = tvMsgNotify;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects; the parent is attached to only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.view_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotifyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves the missing view's id here for the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView avatarList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      // Reached only when the icon and avatar list were found, so a failure here always reports
      // tv_msg_notify.
      id = R.id.tv_msg_notify;
      TextView notifyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      return new MessageNotifyBinding((ConstraintLayout) rootView, icon, avatarList, notifyText);
    }
    // Appends the missing id's resource name to the getMessage text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
