/*
 * Wraps the inflated view_chat_bottom_game_box layout so callers reach its ConstraintLayout root
 * and two ImageView children without repeated lookups. Both inflate overloads funnel into bind.
 * bind resolves each child by id and either builds the binding or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatBottomGameBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivPhoto;

  public ChatBottomGameBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivPhoto = ivPhoto;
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
  public static ChatBottomGameBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomGameBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params for the root.
    // Attaching happens through the explicit addView below, and bind receives the same root view
    // either way.
    View root = inflater.inflate(R.layout.view_chat_bottom_game_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomGameBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root element to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new ChatBottomGameBoxBinding((ConstraintLayout) rootView, ivAlbum, ivPhoto);
    }
    // Runs only after a break, so id still holds the resource that was not found. Its full
    // resource name is appended to the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
