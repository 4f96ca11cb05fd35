/*
 * Wraps a ConstraintLayout root and the ViewPager2 found inside it. Both inflate overloads end in
 * bind, and bind is the only step that checks the pager exists.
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

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentHomeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  public FragmentHomeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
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
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view not found.
    int id;
    missingId: {
      id = R.id.pager;
      // The lookup searches the root's descendants, not the root itself, so the root's own id
      // never matches.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new FragmentHomeCardBinding((ConstraintLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
