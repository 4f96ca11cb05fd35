/*
 * Binds the gift_head_layout tree, whose LinearLayout root holds one required image view. inflate
 * creates the views and delegates to bind. bind returns the holder when iv_gift_header is found
 * and otherwise throws a NullPointerException carrying the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class GiftHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftHeaderImage;

  public GiftHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftHeader) {
    this.rootView = rootView;
    this.giftHeaderImage = ivGiftHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static GiftHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than the
    // parent; the optional addView below does any attaching.
    View root = inflater.inflate(R.layout.gift_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftHeadLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first id that is not found is reported.
    int id;
    missingId: {
      id = R.id.iv_gift_header;
      ImageView ivGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHeader == null) {
        break missingId;
      }

      return new GiftHeadLayoutBinding((LinearLayout) rootView, ivGiftHeader);
    }
    // Only the one failed lookup leads here, so id is always iv_gift_header.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] key = {};
    throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}).concat(missingId));
  }
}
