/*
 * Binds the adapter_item_home_card_image layout, a ConstraintLayout root holding one
 * ShapeableImageView, to typed fields. inflate creates the layout and passes it to bind, which
 * finds ivImage by id. If ivImage is missing, bind throws NullPointerException naming its
 * resource.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class HomeCardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  public HomeCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false, so the returned view is the item root that bind casts to
    // ConstraintLayout. When attaching is requested, it is done below through addView on a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_home_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardImageBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The single lookup has passed, so the only failure left is a ClassCastException if the root
      // is not a ConstraintLayout.
      return new HomeCardImageBinding((ConstraintLayout) rootView, ivImage);
    }
    // Reachable only when ivImage was not found, so id is always R.id.ivImage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
