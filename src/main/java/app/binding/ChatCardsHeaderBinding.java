/*
 * Binds view_chat_cards_header to typed fields: a ConstraintLayout root, a ShapeableImageView and
 * a TextView. Both inflate overloads finish in bind, which looks up the two children in order. It
 * either builds the binding or throws with the name of the first id it could not find.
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

public final class ChatCardsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemContact;

  @NonNull
  public final TextView tvItemContact;

  public ChatCardsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItemContact, @NonNull TextView tvItemContact) {
    this.rootView = rootView;
    this.ivItemContact = ivItemContact;
    this.tvItemContact = tvItemContact;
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
  public static ChatCardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. If attachToParent is true
   * and parent is null, the call fails at addView with NullPointerException.
   */
  @NonNull
  public static ChatCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_cards_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCardsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed. If
    // the image view is missing, the text view is never searched.
    missingId: {
      id = R.id.iv_item_contact;
      ShapeableImageView ivItemContact = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContact == null) {
        break missingId;
      }

      id = R.id.tv_item_contact;
      TextView tvItemContact = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContact == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
      return new ChatCardsHeaderBinding(rootConstraintLayout, ivItemContact, tvItemContact);
    }
    // getResourceName returns the full package:type/entry form. For example, when only the text
    // view is absent, the message is the decoded text followed by a name ending in
    // id/tv_item_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{
    }).concat(missingId));
  }
}
