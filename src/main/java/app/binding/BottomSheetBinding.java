/*
 * Holds typed references to the dialog_bottom_sheet layout's ConstraintLayout root, its rv_list
 * RecyclerView and its tv_cancel TextView. Both inflate overloads lead into bind, which looks each
 * child up by id in a fixed order and builds the instance only once every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first missing id. All fields are final
 * and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView list;

  public BottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView cancel) {
    this.rootView = rootView;
    this.list = list;
    this.cancel = cancel;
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
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break from the labelled block leaves the exact
    // id that failed for the error message.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new BottomSheetBinding((ConstraintLayout) rootView, list, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Engines.decode(new byte[] {}, new byte[] {

    }).concat(missingId));
  }
}
