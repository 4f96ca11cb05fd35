/*
 * Wraps the adapter_item_home_more_tag layout, a LinearLayout root holding one TextView, so
 * callers reach that view through a field instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which finds the child by id and throws if it is absent.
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

public final class AdapterItemHomeMoreTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTagContent;

  public AdapterItemHomeMoreTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTagContent) {
    this.rootView = rootView;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeMoreTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeMoreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters; the
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_item_home_more_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeMoreTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tag_content;
      TextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AdapterItemHomeMoreTagBinding((LinearLayout) rootView, tvTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(bs, new byte[]{}).concat(missingId));
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
