/*
 * Binds the buy-VIP premium dialog layout to typed fields for its pager, tab strip and bottom
 * view, and its ConstraintLayout root also serves as clContainer. inflate creates the view tree
 * and hands it to bind. bind either returns a complete binding or throws with the resource name of
 * the first missing child.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogBuyVipPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View viewBottom;

  public DialogBuyVipPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ViewPager2 pager, @NonNull TabLayout tab,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pager = pager;
    this.tab = tab;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_buy_vip_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContainer is the root view itself, so it needs no lookup and can never be the id
      // reported as missing. The root must be a ConstraintLayout or this cast throws
      // ClassCastException before any child is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups run pager, then tab, then viewBottom. The first null stops the chain and leaves
      // its id in id for the message.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogBuyVipPremiumBinding((ConstraintLayout) rootView, clContainer, pager, tab,
          viewBottom);
    }
    // Builds the exception text from the decoder output followed by the missing child's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
