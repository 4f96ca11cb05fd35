package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringDecoder;

import com.github.chrisbanes.photoview.PhotoView;
import com.calvodor.nayo.R;

/**
 * A view binding class representing the layout file 'item_preview_spicy_box_image.xml'.
 */
public final class ItemPreviewSpicyBoxImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final LinearLayout spicyBox;

  @NonNull
  public final TextView boxPeek;

  @NonNull
  public final TextView exchangeBox;

  @NonNull
  public final TextView peekTag;

  public ItemPreviewSpicyBoxImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivImage, @NonNull LinearLayout llSpicyBox,
      @NonNull TextView tvBoxPeek, @NonNull TextView tvExchangeBox,
      @NonNull TextView tvPeekTag) {
    this.root = rootView;
    this.image = ivImage;
    this.spicyBox = llSpicyBox;
    this.boxPeek = tvBoxPeek;
    this.exchangeBox = tvExchangeBox;
    this.peekTag = tvPeekTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
     * @return The root ConstraintLayout of this view binding.
     */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
     * Returns a new binding instance by inflating the view hierarchy.
     *
     * @param inflater The LayoutInflater instance to use.
     * @param parent The parent view, used for inflating the view hierarchy.
     * @param attachToParent If true, the inflated hierarchy will be attached to the parent.
     * @return The newly created binding instance.
     */
  @NonNull
  public static ItemPreviewSpicyBoxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_spicy_box_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
     * Returns a new binding instance by inflating the view hierarchy.
     *
     * @param inflater The LayoutInflater instance to use.
     * @return The newly created binding instance.
     */
  @NonNull
  public static ItemPreviewSpicyBoxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
     * Binds the view hierarchy to a new binding instance.
     *
     * @param rootView The root view of the layout to bind to.
     * @return The newly created binding instance.
     * @throws NullPointerException if any required views are missing in the provided root view.
     */
  @NonNull
  public static ItemPreviewSpicyBoxImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_spicy_box;
      LinearLayout llSpicyBox = ViewBindings.findChildViewById(rootView, id);
      if (llSpicyBox == null) {
        break missingId;
      }

      id = R.id.tv_box_peek;
      TextView tvBoxPeek = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPeek == null) {
        break missingId;
      }

      id = R.id.tv_exchange_box;
      TextView tvExchangeBox = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBox == null) {
        break missingId;
      }

      id = R.id.tv_peek_tag;
      TextView tvPeekTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPeekTag == null) {
        break missingId;
      }

      return new ItemPreviewSpicyBoxImageBinding((ConstraintLayout) rootView, ivImage, llSpicyBox,
          tvBoxPeek, tvExchangeBox, tvPeekTag);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(resourceName));
  }
}
