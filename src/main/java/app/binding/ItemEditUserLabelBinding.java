/*
 * Binds item_edit_user_label, a ConstraintLayout root with one required TextView, and gives
 * callers a typed field for that view. inflate inflates the layout detached and passes the root to
 * bind. bind throws a NullPointerException naming tv_item_content when that view is absent.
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

public final class ItemEditUserLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  public ItemEditUserLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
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
  public static ItemEditUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_user_label, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUserLabelBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means tv_item_content was not found under the
    // root.
    missingId: {
      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // The cast runs only after the child was found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemEditUserLabelBinding((ConstraintLayout) rootView, tvItemContent);
    }
    // Report the resource name of the missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.Messages.text(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
