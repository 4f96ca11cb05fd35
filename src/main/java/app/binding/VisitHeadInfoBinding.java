/*
 * Binds the view_visit_head_info layout, whose ConstraintLayout root holds a RecyclerView, to
 * typed fields. bind stores the root twice, as rootView and as flRoot, and looks up only
 * rv_products by id. The RecyclerView is returned without an adapter or layout manager, so the
 * caller must configure it.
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

public final class VisitHeadInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final RecyclerView rvProducts;

  public VisitHeadInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull RecyclerView rvProducts) {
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
  public static VisitHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_visit_head_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitHeadInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before the lookup. A root of another type fails with ClassCastException,
      // not through the missing-id path.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new VisitHeadInfoBinding((ConstraintLayout) rootView, flRoot, rvProducts);
    }
    // Reached only when rv_products is absent, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
