/*
 * Binds the gift-send item layout to typed view references. inflate builds the view tree from
 * R.layout.item_gift_send_layout and hands its root to bind. bind looks up each required child by
 * id and passes them all to the constructor. The root must be a ConstraintLayout, and it serves as
 * both rootView and clItemGiftSend. When a child is absent, bind throws a NullPointerException
 * whose message ends with the resource name of the first id not found, so the layout and this
 * class must keep the same ids.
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

public final class ItemGiftSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemGiftSend;

  @NonNull
  public final ImageView ivItemGiftSendImg;

  @NonNull
  public final ImageView ivItemGiftSendReange;

  @NonNull
  public final ImageView ivItemGiftSendReange2;

  @NonNull
  public final TextView tvItemGiftSendMore;

  @NonNull
  public final TextView tvItemGiftSendName;

  @NonNull
  public final TextView tvItemGiftSendValue;

  public ItemGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemGiftSend, @NonNull ImageView ivItemGiftSendImg,
      @NonNull ImageView ivItemGiftSendReange, @NonNull ImageView ivItemGiftSendReange2,
      @NonNull TextView tvItemGiftSendMore, @NonNull TextView tvItemGiftSendName,
      @NonNull TextView tvItemGiftSendValue) {
    this.rootView = rootView;
    this.clItemGiftSend = clItemGiftSend;
    this.ivItemGiftSendImg = ivItemGiftSendImg;
    this.ivItemGiftSendReange = ivItemGiftSendReange;
    this.ivItemGiftSendReange2 = ivItemGiftSendReange2;
    this.tvItemGiftSendMore = tvItemGiftSendMore;
    this.tvItemGiftSendName = tvItemGiftSendName;
    this.tvItemGiftSendValue = tvItemGiftSendValue;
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
  public static ItemGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the root
    // detached. The explicit addView below then attaches it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_gift_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    missingId: {
      // The root itself is this container, so clItemGiftSend and rootView end up as the same
      // object. A root of any other type fails here with ClassCastException before any lookup
      // runs.
      ConstraintLayout clItemGiftSend = (ConstraintLayout) rootView;

      // Lookups run in a fixed order among the root's descendants, and the first null ends the
      // block. For example, if only tv_item_gift_send_more is absent, the three image views are
      // found first and id is left on R.id.tv_item_gift_send_more.
      id = R.id.iv_item_gift_send_img;
      ImageView ivItemGiftSendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGiftSendImg == null) {
        break missingId;
      }

      id = R.id.iv_item_gift_send_reange;
      ImageView ivItemGiftSendReange = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGiftSendReange == null) {
        break missingId;
      }

      id = R.id.iv_item_gift_send_reange2;
      ImageView ivItemGiftSendReange2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGiftSendReange2 == null) {
        break missingId;
      }

      id = R.id.tv_item_gift_send_more;
      TextView tvItemGiftSendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGiftSendMore == null) {
        break missingId;
      }

      id = R.id.tv_item_gift_send_name;
      TextView tvItemGiftSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGiftSendName == null) {
        break missingId;
      }

      id = R.id.tv_item_gift_send_value;
      TextView tvItemGiftSendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGiftSendValue == null) {
        break missingId;
      }

      return new ItemGiftSendBinding((ConstraintLayout) rootView, clItemGiftSend, ivItemGiftSendImg,
          ivItemGiftSendReange, ivItemGiftSendReange2, tvItemGiftSendMore, tvItemGiftSendName,
          tvItemGiftSendValue);
    }
    // Reached only through a break, so id names the missing view. getResourceName gives it in
    // package:type/entry form, and that text is appended to whatever DecoderHolder.INSTANCE.decode
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    String message = DecoderHolder.INSTANCE.decode(data, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
