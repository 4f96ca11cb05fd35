/*
 * Binds the contact list item layout to typed fields: a ConstraintLayout root holding an avatar
 * image, an edit icon and a text label. inflate builds the view from item_contact_content and
 * hands it to bind, which looks up the three children in a fixed order. The first child that
 * cannot be found stops the lookup and raises a NullPointerException carrying that child's
 * resource name, so a binding exists only when all three views are present.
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

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView label;

  /**
   * Takes the views already resolved by bind; it checks nothing itself, so callers building a
   * binding by hand must pass the matching views.
   */
  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItemContact, @NonNull ImageView ivItemContactEdit,
      @NonNull TextView tvItemContact) {
    this.root = rootView;
    this.avatar = ivItemContact;
    this.editIcon = ivItemContactEdit;
    this.label = tvItemContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned object is the item root itself; attaching,
    // if asked for, happens next by hand.
    View root = inflater.inflate(R.layout.item_contact_content, parent, false);
    // With attachToParent true, parent must not be null, or addView fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run avatar, edit icon, then label; if, say, both the edit icon and label were
    // missing, only the edit icon's id would be reported.
    missingId: {
      id = R.id.iv_item_contact;
      ShapeableImageView ivItemContact = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContact == null) {
        break missingId;
      }

      id = R.id.iv_item_contact_edit;
      ImageView ivItemContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_contact;
      TextView tvItemContact = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContact == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws a ClassCastException if the given
      // view is any other type.
      return new ContactItemBinding((ConstraintLayout) rootView, ivItemContact, ivItemContactEdit,
          tvItemContact);
    }
    // The resource name is resolved only on failure, after the block is left with id set to the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
