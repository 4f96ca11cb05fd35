/*
 * Binds the item_mine_visitied layout to its ConstraintLayout root, a CardView background and two
 * text labels for title and description. bind checks the three children in the order cv_bg,
 * tv_visit_des, tv_visit_title and throws at the first one not found; the inflate methods create
 * the root detached, add it to the parent only on request, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VisitedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final TextView tvVisitDes;

  @NonNull
  public final TextView tvVisitTitle;

  public VisitedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBg,
      @NonNull TextView tvVisitDes, @NonNull TextView tvVisitTitle) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.tvVisitDes = tvVisitDes;
    this.tvVisitTitle = tvVisitTitle;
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
  public static VisitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mine_visitied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitedItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; because id is reassigned before every
    // lookup, it names the view that failed, so cv_bg present and tv_visit_des absent leaves id at
    // tv_visit_des.
    missingId: {
      id = R.id.cv_bg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.tv_visit_des;
      TextView tvVisitDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDes == null) {
        break missingId;
      }

      id = R.id.tv_visit_title;
      TextView tvVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new VisitedItemBinding((ConstraintLayout) rootView, cvBg, tvVisitDes, tvVisitTitle);
    }
    // getResourceName expands the stored id for the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is kept encoded.
    byte[] data = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{})
        .concat(missingId));
  }
}
