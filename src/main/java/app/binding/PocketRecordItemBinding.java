/*
 * Binds a pocket record row to typed fields: a ConstraintLayout root with amount, date and top
 * description TextViews. inflate builds it from R.layout.item_pocket_record_layout, attaches it if
 * asked, and calls bind. bind finds the three children in order and fails with a
 * NullPointerException naming the first absent id.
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

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PocketRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView topDesc;

  public PocketRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView topDesc) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.topDesc = topDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, with its ConstraintLayout type kept.
    return rootView;
  }

  @NonNull
  public static PocketRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PocketRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching.
    // Attaching is done below, only when requested.
    View root = inflater.inflate(R.layout.item_pocket_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PocketRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of checks decides which id is reported: amount, then date, then top description.
      id = R.id.tv_item_pocket_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_item_pocket_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_item_pocket_top_desc;
      TextView topDesc = ViewBindings.findChildViewById(rootView, id);
      if (topDesc == null) {
        break missingId;
      }

      // The cast runs only once all three children exist. A root that is not a ConstraintLayout
      // throws here.
      return new PocketRecordItemBinding((ConstraintLayout) rootView, amount, date, topDesc);
    }
    // id names the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
