/*
 * Binds the dialog_send_contact layout, a LinearLayout root holding a title, a content text, two
 * action texts and a bottom bar view. The inflate overloads create the tree and delegate to bind.
 * bind looks up the five children by id in a fixed order and constructs the binding from them. It
 * throws when any of them cannot be found, so a binding that is returned has every field set.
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

public final class DialogSendContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView action;

  /**
   * Bound to R.id.tv_action2, while action is bound to R.id.tv_action.
   */
  @NonNull
  public final TextView secondAction;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public DialogSendContactBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull TextView tvAction, @NonNull TextView tvAction2, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.action = tvAction;
    this.secondAction = tvAction2;
    this.content = tvContent;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checked first: if bottomBar is absent, its name is reported even when later ids are
      // missing too.
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogSendContactBinding((LinearLayout) rootView, bottomBar, tvAction, tvAction2,
          tvContent, tvTitle);
    }
    // Builds the exception text from the decoder's result and the full resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
