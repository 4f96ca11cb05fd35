/*
 * Wraps the view_vip_head_info layout, whose ConstraintLayout root holds a product list. inflate
 * builds the tree and hands its root to bind, which looks up only rv_products. The root itself
 * fills both rootView and flRoot. A missing rv_products makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class VipHeadInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. Despite the fl prefix it is a ConstraintLayout, taken from the cast
   * root.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final RecyclerView rvProducts;

  public VipHeadInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flRoot,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does it on request, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.view_vip_head_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHeadInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when rv_products exists.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new VipHeadInfoBinding((ConstraintLayout) rootView, flRoot, rvProducts);
    }
    // The exception message is the decoder's result followed by the full resource name of
    // rv_products.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
