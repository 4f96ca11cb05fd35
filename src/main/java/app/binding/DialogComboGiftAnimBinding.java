/*
 * Gives typed access to the views of the dialog_combo_gift_anim layout by the same
 * inflate-then-bind path. inflate builds the tree, and bind finds the one required child and wraps
 * it, or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.CountdownView2;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogComboGiftAnimBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CountdownView2 comboView;

  /**
   * Filled in bind with the root itself, so it is the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  public DialogComboGiftAnimBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownView2 comboView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.comboView = comboView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogComboGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, reaches bind. Attaching then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_combo_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComboGiftAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup can break out. The root cast below instead throws ClassCastException if
      // the root is not a FrameLayout.
      id = R.id.comboView;
      CountdownView2 comboView = ViewBindings.findChildViewById(rootView, id);
      if (comboView == null) {
        break missingId;
      }

      FrameLayout flRoot = (FrameLayout) rootView;

      return new DialogComboGiftAnimBinding((FrameLayout) rootView, comboView, flRoot);
    }
    // id can only hold R.id.comboView here, since that is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytes = {};
    throw new NullPointerException(
        DecoderHolder.Messages.decode(bytes, new byte[]{}).concat(missingId));
  }
}
