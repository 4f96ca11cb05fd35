/*
 * Gives typed access to a dialog layout whose FrameLayout root holds an action text and a notify
 * text. bind treats the root itself as the container, then looks up the two text views. It throws
 * naming the first one absent, so a returned binding has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class TrendPubMsgDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same FrameLayout instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMsgNotify;

  public TrendPubMsgDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TextView tvAction, @NonNull TextView tvMsgNotify) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvAction = tvAction;
    this.tvMsgNotify = tvMsgNotify;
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
  public static TrendPubMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendPubMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trend_pub_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendPubMsgDialogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when both text views exist.
    FrameLayout flContainer = (FrameLayout) rootView;
    int id;
    // id names the lookup in progress, so a break reports tv_action if it is absent, and otherwise
    // tv_msg_notify.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_msg_notify;
      TextView tvMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotify == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once, already cast, as flContainer.
      return new TrendPubMsgDialogBinding((FrameLayout) rootView, flContainer, tvAction,
          tvMsgNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    // The message joins the decoder's output with the missing view's resource name.
    throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }
}
