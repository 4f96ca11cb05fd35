/*
 * Binds a layout with a ConstraintLayout root holding a TextView and a ShapeableImageView,
 * exposing each through a final field. Both inflate overloads create the tree, optionally add it
 * to a parent, and end in bind. bind looks up the two children in order and throws with the name
 * of the first one missing, so a returned binding always has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class LayoutHomeVipMarketingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeableImageView userHead;

  public LayoutHomeVipMarketingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ShapeableImageView userHead) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers can use layout-specific methods
   * without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVipMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeVipMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_vip_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeVipMarketingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if contentTv resolves but userHead does not, id holds R.id.userHead when the
    // block is left and userHead's name ends the message.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.userHead;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutHomeVipMarketingBinding((ConstraintLayout) rootView, contentTv, userHead);
    }
    // getResourceName turns the failed id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
