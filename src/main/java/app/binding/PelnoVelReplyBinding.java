/*
 * Binds the views of the activity_blind_box_reply layout, whose root is a FrameLayout, to typed
 * fields. inflate creates the tree and passes its root to bind. bind takes the root as flRoot,
 * then finds the close image and two PAGView children by id, throwing a NullPointerException that
 * names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public final class PelnoVelReplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the root FrameLayout itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final PAGView pagView2;

  public PelnoVelReplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivClose, @NonNull PAGView pagView, @NonNull PAGView pagView2) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.pagView = pagView;
    this.pagView2 = pagView2;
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
  public static PelnoVelReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelnoVelReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation so that bind receives the layout root and not the parent.
    // Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blind_box_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelnoVelReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here without any id lookup, so a root that is not a FrameLayout fails
      // with ClassCastException rather than taking the missing-id path.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pagView2;
      PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagView2 == null) {
        break missingId;
      }

      return new PelnoVelReplyBinding((FrameLayout) rootView, flRoot, ivClose, pagView, pagView2);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; for example,
    // if pagView is absent the message names pagView and pagView2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(codec.DecoderHolder.Messages.resolve(encoded, new byte[]{}).concat(missingId));
  }
}
