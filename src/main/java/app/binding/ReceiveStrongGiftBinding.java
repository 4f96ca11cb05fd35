/*
 * Binds the activity_receive_strong_gift layout. The inflate overloads inflate it and pass the
 * root to bind, which finds the container, the avatar and three text views by id under that root
 * and builds an instance holding them. The root itself is kept as a ConstraintLayout; bind casts
 * it directly, so a root of another type throws ClassCastException before any instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ReceiveStrongGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMainBtn;

  @NonNull
  public final TextView tvSubBtn;

  public ReceiveStrongGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvMainBtn, @NonNull TextView tvSubBtn) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvMainBtn = tvMainBtn;
    this.tvSubBtn = tvSubBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same view as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ReceiveStrongGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveStrongGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, so the returned root
    // is always the inflated layout, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_strong_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveStrongGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and stop at the first miss, so the views after it are not
    // searched at all.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic result of findChildViewById is cast to ShapeableImageView, so a view of
      // another class under this id fails with ClassCastException.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_main_btn;
      TextView tvMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_btn;
      TextView tvSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBtn == null) {
        break missingId;
      }

      return new ReceiveStrongGiftBinding((ConstraintLayout) rootView, flContainer, ivAvatar,
          tvContent, tvMainBtn, tvSubBtn);
    }
    // The resource name of the missing id is appended to the message prefix from
    // DecoderHolder.Messages.decode and becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
