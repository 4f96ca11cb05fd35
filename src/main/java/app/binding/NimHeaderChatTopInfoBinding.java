/*
 * Wraps nim_header_chat_top_info, whose ConstraintLayout root is the only view the holder keeps;
 * no child ids are looked up. inflate builds the tree, and bind only checks for a null view and
 * casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;

public final class NimHeaderChatTopInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NimHeaderChatTopInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static NimHeaderChatTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimHeaderChatTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_header_chat_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimHeaderChatTopInfoBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, this failure throws the decoded message with no resource name
    // appended, since there is no id to report.
    if (rootView == null) {
      byte[] key = {};
      throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new NimHeaderChatTopInfoBinding((ConstraintLayout) rootView);
  }
}
