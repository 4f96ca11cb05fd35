/*
 * Gives typed access to the view_vip_page_chat layout: an avatar image and two text views under a
 * ConstraintLayout root. Both inflate overloads create the tree and funnel into bind, which looks
 * up the three children by id. When all three are found, bind builds the binding; otherwise it
 * throws a NullPointerException that names the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ViewVipPageChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Material ShapeableImageView, so the avatar's shape appearance can be set through this field.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ViewVipPageChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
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
  public static ViewVipPageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand, so a non-null parent is
   * required only when attachToParent is true.
   */
  @NonNull
  public static ViewVipPageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_page_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since the constructor call casts it once all lookups
   * pass.
   */
  @NonNull
  public static ViewVipPageChatBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends the block with its id.
    int id;
    // The lookups run in the order avatar, content, title. A missing tv_title is reported only
    // after the first two lookups succeed, while a missing iv_avatar stops bind before the text
    // views are searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewVipPageChatBinding((ConstraintLayout) rootView, ivAvatar, tvContent, tvTitle);
    }
    // The failing id is resolved to its resource name so the message identifies which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
