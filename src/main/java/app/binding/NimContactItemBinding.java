/*
 * Maps the contact message item layout, which has a LinearLayout root, to typed fields for its
 * image and text views. A view can be produced by inflate, which inflates and optionally attaches
 * it, or supplied directly to bind. bind requires five children, looks them up one by one, and
 * stops at the first one that is absent. In that case it throws NullPointerException carrying that
 * id's resource name instead of returning a partly filled binding. All fields are final and
 * non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class NimContactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the root LinearLayout a second time, because bind assigns rootView to both this field
   * and rootLayout.
   */
  @NonNull
  public final LinearLayout contactTextBg;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final ImageView seeContactImage;

  @NonNull
  public final TextView contactCover;

  @NonNull
  public final TextView contactNum;

  @NonNull
  public final TextView contactTitle;

  /**
   * Assigns the arguments directly with no validation. Passing null here bypasses the guarantee
   * that bind gives.
   */
  public NimContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ctlNimContactTextBg, @NonNull ImageView ivNimContact,
      @NonNull ImageView ivNimSeeContact, @NonNull TextView tvNimContactCover,
      @NonNull TextView tvNimContactNum, @NonNull TextView tvNimContactTitle) {
    this.rootLayout = rootView;
    this.contactTextBg = ctlNimContactTextBg;
    this.contactImage = ivNimContact;
    this.seeContactImage = ivNimSeeContact;
    this.contactCover = tvNimContactCover;
    this.contactNum = tvNimContactNum;
    this.contactTitle = tvNimContactTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static NimContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so the view comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields correct layout params while
    // keeping the returned view as this layout's root.
    View root = inflater.inflate(R.layout.nim_msg_item_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimContactItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casting up front makes a root of the wrong type fail immediately with ClassCastException.
      LinearLayout ctlNimContactTextBg = (LinearLayout) rootView;

      // Each id is stored in the shared variable before its lookup, so a break leaves it pointing
      // at the view that was not found.
      id = R.id.iv_nim_contact;
      ImageView ivNimContact = ViewBindings.findChildViewById(rootView, id);
      if (ivNimContact == null) {
        break missingId;
      }

      id = R.id.iv_nim_see_contact;
      ImageView ivNimSeeContact = ViewBindings.findChildViewById(rootView, id);
      if (ivNimSeeContact == null) {
        break missingId;
      }

      id = R.id.tv_nim_contact_cover;
      TextView tvNimContactCover = ViewBindings.findChildViewById(rootView, id);
      if (tvNimContactCover == null) {
        break missingId;
      }

      id = R.id.tv_nim_contact_num;
      TextView tvNimContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNimContactNum == null) {
        break missingId;
      }

      id = R.id.tv_nim_contact_title;
      TextView tvNimContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNimContactTitle == null) {
        break missingId;
      }

      return new NimContactItemBinding((LinearLayout) rootView, ctlNimContactTextBg, ivNimContact,
          ivNimSeeContact, tvNimContactCover, tvNimContactNum, tvNimContactTitle);
    }
    // For example, if both images are found but tv_nim_contact_cover is not, the remaining two
    // lookups are skipped and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(text.Strings.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
