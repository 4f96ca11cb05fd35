/*
 * Binds adapter_home_card_item, a ConstraintLayout root holding one PagerFrameLayout, to typed
 * fields. Both inflate overloads end in bind, which requires the pager child and throws, naming
 * its id, when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.PagerFrameLayout;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class HomeCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PagerFrameLayout pager;

  public HomeCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerFrameLayout pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static HomeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view directly. The root is added to parent afterwards, and only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static HomeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      PagerFrameLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only once the pager is found. The cast throws ClassCastException if the root view
      // is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
      return new HomeCardItemBinding(rootConstraintLayout, pager);
    }
    // There is only one lookup, so id here is always R.id.pager. The message is the
    // DecoderHolder.Messages.decode text followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{},new byte[]{
    }).concat(missingId));
  }
}
