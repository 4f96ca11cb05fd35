/*
 * Binds the quick-message bottom layout, a ConstraintLayout root with one TouchRecyclerView child,
 * to typed fields. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind looks up the list child by id and returns a binding only
 * when it is found; otherwise it throws a NullPointerException whose message ends with the missing
 * id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.TouchRecyclerView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatBottomQuickMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TouchRecyclerView quickList;

  public ChatBottomQuickMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchRecyclerView rvQuickList) {
    this.root = rootView;
    this.quickList = rvQuickList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ChatBottomQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and it
    // returns the inflated view rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.view_chat_bottom_quick_msg, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomQuickMsgBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, for the error message.
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path below,
    // with id still naming the lookup that failed.
    missingId: {
      id = R.id.rv_quick_list;
      TouchRecyclerView rvQuickList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickList == null) {
        break missingId;
      }

      return new ChatBottomQuickMsgBinding((ConstraintLayout) rootView, rvQuickList);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
