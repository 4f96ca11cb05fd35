/*
 * Exposes the root and one LinearLayout of the nim_msg_item_intimacy_tip_layout layout through
 * final fields. inflate creates the tree and hands its root to bind. Only ll_container is looked
 * up by id; the container field is the root itself. A missing ll_container ends in a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimMsgItemIntimacyTipLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the single root, so changes
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout ctNimContainer;

  @NonNull
  public final LinearLayout llContainer;

  public NimMsgItemIntimacyTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctNimContainer, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ctNimContainer = ctNimContainer;
    this.llContainer = llContainer;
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
  public static NimMsgItemIntimacyTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemIntimacyTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_msg_item_intimacy_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the first cast if the root is not a ConstraintLayout, before any
   * child lookup happens.
   */
  @NonNull
  public static NimMsgItemIntimacyTipLayoutBinding bind(@NonNull View rootView) {
    // The root view doubles as the container view.
    ConstraintLayout ctNimContainer = (ConstraintLayout) rootView;

    int id;
    // Only one lookup can fail here, so the error path always reports ll_container.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ctNimContainer.
      return new NimMsgItemIntimacyTipLayoutBinding((ConstraintLayout) rootView, ctNimContainer,
          llContainer);
    }
    // Turns the ll_container id into its resource name, which is appended to the decoder's text to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
