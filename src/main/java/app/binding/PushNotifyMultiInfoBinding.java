/*
 * Binds the view_push_notify_multi_info layout to typed fields: an avatar container, three shaped
 * avatars, a tag image and three text views. inflate creates the tree and passes its root to bind.
 * bind requires each child by id and throws at the first missing one, naming it. The root view is
 * reachable through three fields that hold the same object: rootView, flRoot and root.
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

public final class PushNotifyMultiInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatars;

  /**
   * bind fills this with the root view by a cast, not by a child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar1;

  @NonNull
  public final ShapeableImageView ivAvatar2;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  /** The same views under the names the dialogs use. */
  public final ConstraintLayout root;

  public PushNotifyMultiInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatars, @NonNull ConstraintLayout flRoot,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivAvatar1,
      @NonNull ShapeableImageView ivAvatar2, @NonNull ImageView ivTag, @NonNull TextView tvBtn,
      @NonNull TextView tvContent, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.clAvatars = clAvatars;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivTag = ivTag;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    // root is copied from the rootView argument, not from flRoot. If a caller of this public
    // constructor passes different objects for rootView and flRoot, root follows rootView.
    this.root = rootView;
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
  public static PushNotifyMultiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned view stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotifyMultiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_push_notify_multi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotifyMultiInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cl_avatars;
      ConstraintLayout clAvatars = ViewBindings.findChildViewById(rootView, id);
      if (clAvatars == null) {
        break missingId;
      }

      // This runs after cl_avatars is found. A missing cl_avatars is reported by name, while a
      // root of another type fails here with ClassCastException.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // All seven child lookups have succeeded by this point. The root is cast again for rootView
      // and is the same object as flRoot.
      return new PushNotifyMultiInfoBinding((ConstraintLayout) rootView, clAvatars, flRoot,
          ivAvatar, ivAvatar1, ivAvatar2, ivTag, tvBtn, tvContent, tvNick);
    }
    // id is left at the lookup that failed. If iv_avatar2 is missing, the two earlier avatars
    // pass, the block breaks at iv_avatar2, and the message ends with its resource name.
    String missingId = util.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
