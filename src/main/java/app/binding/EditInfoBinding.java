/*
 * Holds typed references to the views of the activity_edit_info layout: a LinearLayout root, a
 * ViewPager2 pager, a TabLayout and a nested title bar binding. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each required child by id in a fixed order and
 * builds the binding, or throws a NullPointerException that names the first id it could not find.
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

public final class EditInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tab;

  /**
   * Wraps the included title bar, whose own child views are resolved by TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  public EditInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ViewPager2 pager, @NonNull TabLayout tab, @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.pager = pager;
    this.tab = tab;
    this.titleLayout = titleLayout;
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
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout root and not the parent.
    // Attachment is then done by addView, so passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id error. When built here, llRoot and rootView
      // are the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      return new EditInfoBinding((LinearLayout) rootView, llRoot, pager, tab,
          binding_titleLayout);
    }
    // Reached only through a break, so id still holds the resource id whose lookup returned null.
    // getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Decoded message prefix, followed by the missing view's resource name.
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
