/*
 * Gives typed access to an inflated emoji item layout: a ConstraintLayout root holding one
 * TextView. Both inflate overloads end in bind, and callers may also call bind directly on a view
 * they already have. bind looks up the single child by id and throws at once if it is absent, so a
 * built binding never holds a null view.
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

public final class BoxTaskEmojiItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmoji;

  public BoxTaskEmojiItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRootLayout return the same object; getRootLayout keeps the ConstraintLayout
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BoxTaskEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxTaskEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params; the
    // view is added afterwards only when asked. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_task_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxTaskEmojiItemBinding bind(@NonNull View rootView) {
    int id = R.id.tvEmoji;
    TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
    if (tvEmoji == null) {
      String missingId = rootView.getResources().getResourceName(id);
      byte[] data = {};
      // The message is the decoder's output followed by the missing id's resource name, so a
      // layout without tvEmoji fails here rather than later through a null field.
      throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new BoxTaskEmojiItemBinding((ConstraintLayout) rootView, tvEmoji);
  }
}
