package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

/**
 * View binding for the {@code activity_contact_info} layout.
 */
public final class ContactInfoBinding implements ViewBinding {

  /** The root view of the hierarchy. */
  @NonNull public final LinearLayout rootView;

  /**
   * The root view as a LinearLayout.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  /** The FrameLayout with the ID fl_title. */
  @NonNull
  public final FrameLayout flTitle;

  /** The ImageView with the ID iv_backBtn. */
  @NonNull
  public final ImageView ivBackBtn;

  /** The RecyclerView with the ID recyclerView. */
  @NonNull
  public final RecyclerView recyclerView;

  public ContactInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivBackBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBackBtn = ivBackBtn;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates the LinearLayout for this binding from the standard {@link
   * LayoutInflater#inflate(int, ViewGroup, boolean) LayoutInflater.inflate(...)}.
   *
   * @param inflater the standard LayoutInflater (generally obtained from the inflater of a view,
   *     fragment, dialog, etc.)
   * @return the generated hierarchy.
   */
  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LinearLayout for this binding from the standard {@link
   * LayoutInflater#inflate(int, ViewGroup, boolean) LayoutInflater.inflate(...)}.
   *
   * @param inflater the standard LayoutInflater (generally obtained from the inflater of a view,
   *     fragment, dialog, etc.)
   * @param parent group the root of the LinearLayout should be added to
   * @param attachToParent whether the inflated hierarchy should be attached to the {@code parent}
   *     parameter
   * @return the generated hierarchy.
   */
  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the LinearLayout relative to an existing LinearLayout {@link View} for this binding.
   *
   * @param rootView the root LinearLayout of the hierarchy.
   * @return a newly created ContactInfoBinding.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_backBtn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ContactInfoBinding((LinearLayout) rootView, flTitle, ivBackBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
