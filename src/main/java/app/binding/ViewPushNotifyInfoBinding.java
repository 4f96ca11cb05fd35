/*
 * Binds view_push_notify_info, a ConstraintLayout root holding a ShapeableImageView, two
 * ImageViews and two TextViews, to typed fields. bind takes flRoot straight from the root and
 * finds the other five views by id in order, throwing for the first one absent. The constructor
 * then copies every reference except flRoot into a second field under another name; when the
 * binding comes from bind, rootView, flRoot and root are all the same object.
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

public final class ViewPushNotifyInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  /** The same views under the names the dialogs use. */
  public final ConstraintLayout root;
  public final ShapeableImageView avatarImage;
  public final ImageView tagImage;
  public final ImageView newImage;
  public final TextView contentText;
  public final TextView nickText;

  public ViewPushNotifyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivNew, @NonNull ImageView ivTag, @NonNull TextView tvContent,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.ivNew = ivNew;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    // root, like flRoot when called from bind, is the rootView argument again; all three refer to
    // one view.
    this.root = rootView;
    this.avatarImage = ivAvatar;
    this.tagImage = ivTag;
    this.newImage = ivNew;
    this.contentText = tvContent;
    this.nickText = tvNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushNotifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushNotifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout parameters without
    // attaching; addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_push_notify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushNotifyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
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

      return new ViewPushNotifyInfoBinding((ConstraintLayout) rootView, flRoot, ivAvatar, ivNew,
          ivTag, tvContent, tvNick);
    }
    // id still holds the lookup that failed; its resource name ends the NullPointerException
    // message, after the result of DecoderHolder.INSTANCE.decode.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(bs, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
