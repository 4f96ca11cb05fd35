/*
 * Binds the dialog_system_filter layout, a ConstraintLayout root holding four TextViews:
 * tvActivity, tvAll, tvInteractive and tvSystem. Callers inflate through either inflate overload,
 * which feeds bind. bind resolves the four views by id in that order and constructs the binding
 * only when every one is found. The first absent id stops the search and is reported in a
 * NullPointerException.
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

public final class SystemFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvInteractive;

  @NonNull
  public final TextView tvSystem;

  public SystemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvActivity,
      @NonNull TextView tvAll, @NonNull TextView tvInteractive, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvAll = tvAll;
    this.tvInteractive = tvInteractive;
    this.tvSystem = tvSystem;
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
  public static SystemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. bind relies on that, since it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_system_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs. Any failed lookup breaks to the shared error
    // path, and a full pass returns from inside the block, so the throw is never reached on
    // success.
    missingId: {
      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_interactive;
      TextView tvInteractive = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractive == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      return new SystemFilterBinding((ConstraintLayout) rootView, tvActivity, tvAll,
          tvInteractive, tvSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Engines.decode(new byte[] {}, new byte[] {

    }).concat(missingId));
  }
}
