/*
 * Binds the item_user_contact_info layout, a LinearLayout root with two text views, to typed
 * fields. inflate creates the view and calls bind, which requires both children and otherwise
 * throws a NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemUserContactInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContactIcon;

  @NonNull
  public final TextView tvContactInfo;

  public ItemUserContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactIcon, @NonNull TextView tvContactInfo) {
    this.rootView = rootView;
    this.tvContactIcon = tvContactIcon;
    this.tvContactInfo = tvContactInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same instance as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemUserContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item's root while parent still supplies layout
    // params; attaching happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserContactInfoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_contact_icon;
      TextView tvContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvContactIcon == null) {
        break missingId;
      }

      // If tv_contact_icon was absent, the block has already been left, so only one missing id is
      // ever reported.
      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      return new ItemUserContactInfoBinding((LinearLayout) rootView, tvContactIcon, tvContactInfo);
    }
    // id holds the id of the lookup that returned null; getResourceName converts it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
