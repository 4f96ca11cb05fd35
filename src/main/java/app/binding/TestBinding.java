package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;

/**
 * View binding for the {@code activity_test} layout.
 */
public final class TestBinding implements ViewBinding {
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

  public TestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Inflates the ConstraintLayout for this binding from the standard
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(...)}.
   *
   * @param inflater       the standard LayoutInflater (generally obtained from
   *                       the inflater of a view, fragment, dialog, etc.)
   * @return the generated hierarchy.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ConstraintLayout for this binding from the standard
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)
   * LayoutInflater.inflate(...)}.
   *
   * @param inflater       the standard LayoutInflater (generally obtained from
   *                       the inflater of a view, fragment, dialog, etc.)
   * @param parent         group the root of the ConstraintLayout should be added
   *                       to
   * @param attachToParent whether the inflated hierarchy should be attached to
   *                       the {@code parent} parameter
   * @return the generated hierarchy.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ConstraintLayout relative to an existing ConstraintLayout
   * {@link View} for this binding.
   *
   * @param rootView the root ConstraintLayout of the hierarchy.
   * @return a newly created TestBinding.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
    }

    return new TestBinding((ConstraintLayout) rootView);
  }
}
