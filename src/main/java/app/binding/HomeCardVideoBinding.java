/*
 * Binds the adapter_item_home_card_video layout, which requires one child under a ConstraintLayout
 * root: a RenderVideoPlayer with id card_player. inflate creates the tree and bind looks the
 * player up. If the player is absent, bind throws a NullPointerException ending with the id's
 * resource name.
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

import app.ui.RenderVideoPlayer;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class HomeCardVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RenderVideoPlayer cardPlayer;

  public HomeCardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RenderVideoPlayer cardPlayer) {
    this.rootView = rootView;
    this.cardPlayer = cardPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attachment, when requested, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.adapter_item_home_card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_player;
      // A null result goes to the throw, while a view with this id that is not a RenderVideoPlayer
      // throws ClassCastException instead.
      RenderVideoPlayer cardPlayer = (RenderVideoPlayer) ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      return new HomeCardVideoBinding((ConstraintLayout) rootView, cardPlayer);
    }
    // With a single lookup, id here is always R.id.card_player, so its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
