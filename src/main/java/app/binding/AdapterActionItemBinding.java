/*
 * Binds the adapter_action_item layout to typed fields, keeping the ConstraintLayout root and the
 * tv_content TextView. Both inflate methods build the view tree and pass it to bind, which looks
 * up the child and returns an instance, or throws if the child is absent.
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

public final class AdapterActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  public AdapterActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdapterActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size layout params for parent
    // without adding the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new AdapterActionItemBinding((ConstraintLayout) rootView, contentText);
    }
    // Reached only through the break, so id still holds the id that was not found, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
