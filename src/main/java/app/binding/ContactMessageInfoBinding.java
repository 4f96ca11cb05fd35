/*
 * Wraps the contact message info view tree in an object whose final fields hold the root
 * ConstraintLayout and its avatar, image, ivNew and two text children. inflate builds the tree
 * from R.layout.view_contact_message_info, optionally adds it to a parent and passes it to bind;
 * bind can also be called on a tree inflated elsewhere. bind resolves every child by ID before
 * constructing the binding, and the first child not found stops it with a NullPointerException
 * naming that ID.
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

public final class ContactMessageInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same view object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  public ContactMessageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivNew, @NonNull TextView tvContent,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivNew = ivNew;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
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
  public static ContactMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams that suit it;
    // attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_contact_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMessageInfoBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    ConstraintLayout flRoot = (ConstraintLayout) rootView;
    int id;
    // Each step writes its ID into id before searching, so a break leaves id at the first missing
    // child; for example, avatar found but iv_image absent leaves id at R.id.iv_image.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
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

      return new ContactMessageInfoBinding((ConstraintLayout) rootView, flRoot, ivAvatar, ivImage,
          ivNew, tvContent, tvNick);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {

      },new byte[] {

        }).concat(missingId));
  }
}
