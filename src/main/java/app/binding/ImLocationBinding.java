package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

/**
 * View binding for the {@code activity_im_location} layout.
 */
public final class ImLocationBinding implements ViewBinding {
  /**
   * The root view of the hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root view as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  /**
   * The FragmentContainerView with the ID map_container.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * The RelativeLayout with the ID rl_title.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The ImageView with the ID tv_back.
   */
  @NonNull
  public final ImageView tvBack;

  /**
   * The TextView with the ID tv_confirm.
   */
  @NonNull
  public final TextView tvConfirm;

  public ImLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mapContainer, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView tvBack, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Inflates the ConstraintLayout for this binding from the standard
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean) LayoutInflater.inflate(...)}.
   * @param inflater the standard LayoutInflater (generally obtained from the inflater of a view, fragment,
   * dialog, etc.)
   * @return the generated hierarchy.
   */
  @NonNull
  public static ImLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ConstraintLayout for this binding from the standard
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean) LayoutInflater.inflate(...)}.
   *
   * @param inflater the standard LayoutInflater (generally obtained from the inflater of a view, fragment,
   * dialog, etc.)
   * @param parent group the root of the ConstraintLayout should be added to
   * @param attachToParent whether the inflated hierarchy should be attached to the {@code parent}
   * parameter
   * @return the generated hierarchy.
   */
  @NonNull
  public static ImLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_im_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ConstraintLayout relative to an existing ConstraintLayout {@link View} for this binding.
   *
   * @param rootView the root ConstraintLayout of the hierarchy.
   * @return a newly created ImLocationBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ImLocationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.map_container;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ImLocationBinding((ConstraintLayout) rootView, mapContainer, rlTitle, tvBack,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
