/*
 * Binds the item_chat_interest_user layout, a ConstraintLayout root with three image views and a
 * nickname TextView, to typed fields. Both inflate overloads inflate without attaching, optionally
 * add the root to the given parent, then delegate to bind. bind fetches the four children in a
 * fixed order and throws a NullPointerException carrying the resource name of the first one
 * missing, so callers never receive a binding with absent views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemChatInterestUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuth;

  /**
   * ivAvatar and ivRed are ShapeableImageView while ivAuth is a plain ImageView; the casts in bind
   * require the layout to use matching types.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivRed;

  @NonNull
  public final TextView tvNick;

  public ItemChatInterestUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuth, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivRed, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivRed = ivRed;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInterestUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the view is inflated without parent
    // layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInterestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_interest_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInterestUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it; for example, if
      // iv_avatar is absent, id still holds R.id.iv_avatar when the break reaches the error code.
      id = R.id.iv_auth;
      ImageView ivAuth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ShapeableImageView ivRed = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported even
      // when the root type is also wrong.
      return new ItemChatInterestUserBinding((ConstraintLayout) rootView, ivAuth, ivAvatar, ivRed,
          tvNick);
    }
    // Builds the exception text from the decoder's result followed by the missing view's resource
    // name, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    String message = DecoderHolder.DECODER.decode(messageBytes, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
