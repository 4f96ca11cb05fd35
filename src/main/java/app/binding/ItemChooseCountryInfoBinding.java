/*
 * Holds the two text views of the item_choose_country_info layout, whose root must be a
 * ConstraintLayout. inflate inflates the layout and hands the root to bind, which looks up
 * tv_country and then tv_country_content and throws a NullPointerException naming the first id it
 * cannot find.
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

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemChooseCountryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryContent;

  public ItemChooseCountryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryContent) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvCountryContent = tvCountryContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_country_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCountryInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // If tv_country is found but tv_country_content is not, id holds R.id.tv_country_content when
    // the break exits, and that name ends the message.
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_content;
      TextView tvCountryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryContent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other type throws ClassCastException.
      return new ItemChooseCountryInfoBinding((ConstraintLayout) rootView, tvCountry,
          tvCountryContent);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(DecoderHolder.Messages.decode(encoded, new byte[] {}).concat(missingId));
  }
}
