/*
 * Binds R.layout.nim_msg_item_tip_full_layout to typed references. inflate creates the tree and
 * passes its root to bind. bind requires the root to be a ConstraintLayout, which also fills
 * ctNimContainer, and requires children iv_nim_tips and tv_nim_tip_btn. A missing child ends
 * binding with a NullPointerException carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimMsgItemTipFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both fields from the root view.
   */
  @NonNull
  public final ConstraintLayout ctNimContainer;

  @NonNull
  public final ImageView ivNimTips;

  @NonNull
  public final TextView tvNimTipBtn;

  public NimMsgItemTipFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctNimContainer, @NonNull ImageView ivNimTips,
      @NonNull TextView tvNimTipBtn) {
    this.rootView = rootView;
    this.ctNimContainer = ctNimContainer;
    this.ivNimTips = ivNimTips;
    this.tvNimTipBtn = tvNimTipBtn;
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
  public static NimMsgItemTipFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemTipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and then attaches by hand when asked, so the root is added to
    // parent at most once.
    View root = inflater.inflate(R.layout.nim_msg_item_tip_full_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgItemTipFullBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children are present.
      ConstraintLayout ctNimContainer = (ConstraintLayout) rootView;

      // Children are searched among the root's descendants in this order. If iv_nim_tips is
      // absent, tv_nim_tip_btn is never checked and the error names iv_nim_tips.
      id = R.id.iv_nim_tips;
      ImageView ivNimTips = ViewBindings.findChildViewById(rootView, id);
      if (ivNimTips == null) {
        break missingId;
      }

      id = R.id.tv_nim_tip_btn;
      TextView tvNimTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNimTipBtn == null) {
        break missingId;
      }

      return new NimMsgItemTipFullBinding((ConstraintLayout) rootView, ctNimContainer, ivNimTips,
          tvNimTipBtn);
    }
    // Runs only after a break, with id pointing at the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    String message = DecoderHolder.INSTANCE.decode(data, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
