/*
 * Binds the items_contact_info_view layout, whose FrameLayout root is also exposed as flSubView.
 * inflate creates the tree and passes its root to bind. bind looks up the content, edit-button and
 * title text views by id, in that order. It builds the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ContactInfoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubView;

  @NonNull
  public final TextView tvContentTxt;

  @NonNull
  public final TextView tvEditBtn;

  @NonNull
  public final TextView tvTitle;

  public ContactInfoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSubView,
      @NonNull TextView tvContentTxt, @NonNull TextView tvEditBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSubView = flSubView;
    this.tvContentTxt = tvContentTxt;
    this.tvEditBtn = tvEditBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind; the parent, if given, is used only
    // for layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.items_contact_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed lookup leaves the offending id here for the message.
    int id;
    missingId: {
      // flSubView is the root itself, so it needs no lookup and cannot be missing, but the root
      // must be a FrameLayout or this cast throws.
      FrameLayout flSubView = (FrameLayout) rootView;

      id = R.id.tv_contentTxt;
      TextView tvContentTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTxt == null) {
        break missingId;
      }

      id = R.id.tv_editBtn;
      TextView tvEditBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContactInfoViewBinding((FrameLayout) rootView, flSubView, tvContentTxt, tvEditBtn,
          tvTitle);
    }
    // Appends the full resource name of the missing id to the text from getMessage to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  /**
   * The same FrameLayout as getRoot and flSubView, returned with its concrete type.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
