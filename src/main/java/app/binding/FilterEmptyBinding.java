/*
 * Wraps the item_chat_list_filter_empty layout, whose FrameLayout root is its only bound view, so
 * bind needs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FilterEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FilterEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if given, only supplies layout parameters, and
    // attaching happens afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_list_filter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterEmptyBinding bind(@NonNull View rootView) {
    // Only a null root is rejected; any non-null view passes, and the cast below throws
    // ClassCastException unless it is a FrameLayout.
    if (rootView == null) {
      // The message text is kept encoded.
      byte[] data = {};
      throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}));
    }

    return new FilterEmptyBinding((FrameLayout) rootView);
  }
}
