/*
 * Inflates or binds the gift pager item layout and keeps one reference per child view, so callers
 * read fields instead of searching the view tree. Both inflate overloads end in bind, so every
 * binding goes through the same lookups and the same error path.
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

public final class GiftPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGiftImage;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  public GiftPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGiftImage, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGiftImage = ivGiftImage;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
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
  public static GiftPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return GiftPagerItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below, so the result is
    // the layout root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GiftPagerItemBinding.bind(root);
  }

  @NonNull
  public static GiftPagerItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. After a break it holds the id of the first child not
    // found, checked in the order image, name, price.
    int id;
    missingId: {
      id = R.id.iv_gift_image;
      ShapeableImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GiftPagerItemBinding((ConstraintLayout) rootView, ivGiftImage, tvGiftName,
          tvGiftPrice);
    }
    // Reached only by break. The message is the decoded prefix followed by the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(DecoderHolder.messages.decode(bs, new byte[]{}
    ).concat(missingId));
  }
}
