/*
 * Holds typed references to the views of the chat guide dialog layout, so callers do not repeat id
 * lookups. Both inflate overloads end in bind, and bind can also be called directly on a root that
 * is already inflated. bind looks up seven children by id in a fixed order and builds the object
 * only when all are found. Otherwise it throws with the resource name of the first missing id.
 * Each field is final and points into the one view tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatGuideDialogView implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctChatGEdit;

  @NonNull
  public final EditText etChatGEdit;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rvChatGChatEdit;

  @NonNull
  public final TextView tvChatGSend;

  public ChatGuideDialogView(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctChatGEdit, @NonNull EditText etChatGEdit,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivLike,
      @NonNull RecyclerView rvChatGChatEdit, @NonNull TextView tvChatGSend) {
    this.rootView = rootView;
    this.ctChatGEdit = ctChatGEdit;
    this.etChatGEdit = etChatGEdit;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.rvChatGChatEdit = rvChatGChatEdit;
    this.tvChatGSend = tvChatGSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ChatGuideDialogView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGuideDialogView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done separately below, so a true flag needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_chat_guide_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGuideDialogView bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // being searched. The message therefore names the first missing view in this lookup order.
    missingId: {
      id = R.id.ct_chat_g_edit;
      ConstraintLayout ctChatGEdit = ViewBindings.findChildViewById(rootView, id);
      if (ctChatGEdit == null) {
        break missingId;
      }

      id = R.id.et_chat_g_edit;
      EditText etChatGEdit = ViewBindings.findChildViewById(rootView, id);
      if (etChatGEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rv_chat_g_chat_edit;
      RecyclerView rvChatGChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvChatGChatEdit == null) {
        break missingId;
      }

      id = R.id.tv_chat_g_send;
      TextView tvChatGSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatGSend == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top view is not a ConstraintLayout
      // fails here with a ClassCastException, even when every child was found.
      return new ChatGuideDialogView((ConstraintLayout) rootView, ctChatGEdit, etChatGEdit,
          ivAvatar, ivClose, ivLike, rvChatGChatEdit, tvChatGSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
