/*
 * Wraps the quick-message text item layout so callers get its root ConstraintLayout and its one
 * TextView as typed fields instead of looking them up by id. The inflate overloads build the view
 * tree from the layout resource and hand it to bind, which resolves the child and either returns a
 * binding or throws an exception naming the absent view.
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

public final class ChatQuickMsgTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  public ChatQuickMsgTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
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
  public static ChatQuickMsgTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuickMsgTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root even when a
    // parent is given, so bind searches the right tree; the parent then only supplies layout
    // parameters, and attaching happens in the next step. With attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_chat_quick_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuickMsgTextItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      return new ChatQuickMsgTextItemBinding((ConstraintLayout) rootView, tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
