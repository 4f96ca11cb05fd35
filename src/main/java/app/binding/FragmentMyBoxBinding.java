/*
 * Gives typed access to one inflated layout whose LinearLayout root holds a ViewPager2 and a
 * TabLayout. The inflate overloads build the layout and call bind. bind requires both children and
 * returns a holder of final references, or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentMyBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tab;

  public FragmentMyBoxBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.pager = pager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBoxBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // pager is checked before tab, so when both are missing the error names pager.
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

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new FragmentMyBoxBinding((LinearLayout) rootView, pager, tab);
    }
    // Builds the message from the id that failed, so the text ends with the entry name, for
    // example one ending in id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
