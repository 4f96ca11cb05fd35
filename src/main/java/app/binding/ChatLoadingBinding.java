/*
 * Wraps the inflated chat loading layout, a LinearLayout holding two TextViews, so callers reach
 * those children through typed final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which checks each required child by id and either
 * returns a fully filled binding or throws with the resource name of the first child it could not
 * find.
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

public final class ChatLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorBtn;

  @NonNull
  public final TextView tvLoading;

  public ChatLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorBtn,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.tvErrorBtn = tvErrorBtn;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the view
    // yet; the add happens below only on request, so a null parent is usable only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path; id holds whichever id was
    // being looked up at the break, e.g. tv_loading when tv_error_btn was found but tv_loading was
    // not.
    missingId: {
      id = R.id.tv_error_btn;
      TextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ChatLoadingBinding((LinearLayout) rootView, tvErrorBtn, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the decoded prefix, so the exception text identifies the
    // exact missing view id.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
