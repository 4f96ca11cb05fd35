/*
 * Binds the contact filter dialog, a ConstraintLayout with four text options (active, gifts,
 * recent, VIP), to typed fields. inflate produces the view tree, and bind resolves each option by
 * id, returning a binding only when all four exist.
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

public final class DialogContactFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvGifts;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvVip;

  public DialogContactFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActive, @NonNull TextView tvGifts, @NonNull TextView tvRecent,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvActive = tvActive;
    this.tvGifts = tvGifts;
    this.tvRecent = tvRecent;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing option. For
    // example, if tv_gifts is absent the chain stops there, and tv_recent and tv_vip are never
    // looked up.
    missingId: {
      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_gifts;
      TextView tvGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGifts == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, and a different
      // root type throws ClassCastException.
      return new DialogContactFilterBinding((ConstraintLayout) rootView, tvActive, tvGifts,
          tvRecent, tvVip);
    }
    // The thrown NullPointerException carries the decoder output followed by the resource name of
    // the missing option.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can skip the cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
