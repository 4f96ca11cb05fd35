/*
 * Binds the view_vip_page_recommend layout: two shaped avatar images, a title and a content text
 * under a root ConstraintLayout. inflate builds the tree, attaches it only on request, and passes
 * it to bind. bind looks up the four children in a fixed order and builds the binding only if all
 * are present. Otherwise it throws with the missing id's resource name.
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

public final class VipRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView selfAvatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Keeps the views as passed without checks; bind is the path that guarantees none is null.
   */
  public VipRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivAvatarSelf, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = ivAvatar;
    this.selfAvatar = ivAvatarSelf;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; attachToParent true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_vip_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRecommendBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by resource name.
    int id;
    // Order is iv_avatar, iv_avatar_self, tv_content, tv_title. If only tv_title is missing, three
    // lookups succeed and id is left at R.id.tv_title when the block is left.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_self;
      ShapeableImageView ivAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelf == null) {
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

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new VipRecommendBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarSelf,
          tvContent, tvTitle);
    }
    // The message is the DecoderHolder.Messages.inflate text followed by this resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.inflate(new byte[]{}, new byte[]{})
        .concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
    return rootView;
  }
}
