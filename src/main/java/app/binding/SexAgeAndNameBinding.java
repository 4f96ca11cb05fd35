/*
 * Binds the activity_sex_age_and_name layout, whose ConstraintLayout root holds a FrameLayout
 * container, a bottom ImageView and a next-button TextView. inflate creates the tree from that
 * layout and hands it to bind. bind checks the three children in the order fl_container,
 * iv_bottom_brand, tv_btn_next, and all of them must be present. Otherwise bind throws a
 * NullPointerException naming the first child that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SexAgeAndNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, exposed under the layout's root id
   * name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBottomBrand;

  @NonNull
  public final TextView tvBtnNext;

  public SexAgeAndNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBottomBrand, @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.ivBottomBrand = ivBottomBrand;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root typed as ConstraintLayout, which avoids the cast that getRoot's View return
   * type would need.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SexAgeAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexAgeAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the layout root itself, and
    // addView does the attaching only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_sex_age_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexAgeAndNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type surfaces as ClassCastException, not as
      // a missing-id message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_bottom_brand;
      ImageView ivBottomBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBrand == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      return new SexAgeAndNameBinding((ConstraintLayout) rootView, clRoot, flContainer,
          ivBottomBrand, tvBtnNext);
    }
    // Example: with fl_container and iv_bottom_brand present but no tv_btn_next, the third check
    // breaks. id is then R.id.tv_btn_next, and that view's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Decoded message prefix, followed by the missing view's resource name.
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
