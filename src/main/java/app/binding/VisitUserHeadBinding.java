/*
 * Binds the visitor page user-head item, which holds a single avatar image inside a
 * ConstraintLayout root. The inflate overloads delegate to bind, which resolves the avatar once.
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

import decoding.DecoderHolder;

public final class VisitUserHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  public VisitUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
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
  public static VisitUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return VisitUserHeadBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static VisitUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A true attachToParent adds the view by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_visit_page_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return VisitUserHeadBinding.bind(root);
  }

  @NonNull
  public static VisitUserHeadBinding bind(@NonNull View rootView) {
    // With only one lookup, a break always leaves id equal to iv_avatar.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new VisitUserHeadBinding((ConstraintLayout) rootView, ivAvatar);
    }
    // The decoded prefix is joined to the resource name of iv_avatar, the only id that can be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(DecoderHolder.messages.decode(bs, new byte[]{}
    ).concat(missingId));
  }
}
