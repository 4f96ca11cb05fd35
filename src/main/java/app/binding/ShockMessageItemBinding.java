/*
 * Gives typed access to a message item layout: a LinearLayout root wrapping one TextView. Both
 * inflate overloads finish in bind, which finds the text view by id and throws at once if it is
 * missing. A binding therefore always holds a non-null text view.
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

public final class ShockMessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTextBodyShock;

  public ShockMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextBodyShock) {
    this.rootView = rootView;
    this.tvTextBodyShock = tvTextBodyShock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the root typed as LinearLayout. It is the same instance getRoot returns.
    return rootView;
  }

  @NonNull
  public static ShockMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShockMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, the
    // view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nim_message_item_shock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShockMessageItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the null check throws directly.
    int id = R.id.tv_text_body_shock;
    TextView tvTextBodyShock = ViewBindings.findChildViewById(rootView, id);
    if (tvTextBodyShock == null) {
      String missingId = rootView.getResources().getResourceName(id);
      byte[] data = {};
      // The message is the decoder's output followed by the resource name of tv_text_body_shock.
      throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ShockMessageItemBinding((LinearLayout) rootView, tvTextBodyShock);
  }
}
