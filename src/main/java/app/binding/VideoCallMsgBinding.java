/*
 * Binds the nim_msg_video_call_msg layout, whose ConstraintLayout root is also exposed as ctlRoot.
 * inflate creates the tree and passes the root to bind. bind looks up the call-action and
 * call-content text views by id and builds the binding only when both exist. A missing one makes
 * bind throw a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VideoCallMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final TextView tvCallAction;

  @NonNull
  public final AppCompatTextView tvCallContent;

  public VideoCallMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull TextView tvCallAction,
      @NonNull AppCompatTextView tvCallContent) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.tvCallAction = tvCallAction;
    this.tvCallContent = tvCallContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind; the parent is only attached to via the explicit
    // addView.
    View root = inflater.inflate(R.layout.nim_msg_video_call_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctlRoot is the root itself, so it is cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_call_action;
      TextView tvCallAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallAction == null) {
        break missingId;
      }

      id = R.id.tv_call_content;
      // This child must be an AppCompatTextView, a narrower type than the TextView required for
      // tv_call_action.
      AppCompatTextView tvCallContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      return new VideoCallMsgBinding((ConstraintLayout) rootView, ctlRoot, tvCallAction,
          tvCallContent);
    }
    // id still holds whichever of the two lookups failed, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
