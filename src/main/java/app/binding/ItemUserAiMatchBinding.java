/*
 * Binds item_user_ai_match, a ConstraintLayout root with one required ShapeableImageView avatar
 * from the Material library. Callers either inflate through one of the two overloads or bind an
 * existing view. Both paths end in bind, which finds iv_match_avatar or throws a
 * NullPointerException naming it. The single-argument inflate passes a null parent and does not
 * attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class ItemUserAiMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView matchAvatar;

  public ItemUserAiMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivMatchAvatar) {
    this.rootView = rootView;
    this.matchAvatar = ivMatchAvatar;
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
  public static ItemUserAiMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAiMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root so it can be handed to bind; with a
    // null parent, the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.item_user_ai_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAiMatchBinding bind(@NonNull View rootView) {
    // Every child view is required; the first id that is not found is reported.
    int id;
    missingId: {
      id = R.id.iv_match_avatar;
      ShapeableImageView ivMatchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemUserAiMatchBinding((ConstraintLayout) rootView, ivMatchAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] key = {};
    throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}).concat(missingId));
  }
}
