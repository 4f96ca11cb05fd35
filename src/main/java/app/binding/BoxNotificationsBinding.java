/*
 * Binds the activity_box_notifications layout, a LinearLayout holding a ViewPager2, a TabLayout, a
 * status view and an included title bar. The inflate methods build the tree and call bind, which
 * looks up each child in a fixed order and wraps the title bar's view in its own TitleBarBinding.
 * If a lookup finds nothing, bind throws, so a returned instance never has a null field.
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

public final class BoxNotificationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagers;

  @NonNull
  public final View statusView;

  @NonNull
  public final TabLayout tab;

  /**
   * Holds a nested binding built from the view with id titleLayout, not the raw view.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  public BoxNotificationsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pagers,
      @NonNull View statusView, @NonNull TabLayout tab, @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.pagers = pagers;
    this.statusView = statusView;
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
  public static BoxNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params, and attaching happens below so that bind
    // always gets the bare root.
    View root = inflater.inflate(R.layout.activity_box_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the order pagers, statusView, tab, titleLayout; each assigns id first, so
    // after a break id names the first child that was missing, and later children are not checked.
    missingId: {
      id = R.id.pagers;
      ViewPager2 pagers = ViewBindings.findChildViewById(rootView, id);
      if (pagers == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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
      // The title bar is bound only after its view is found, so any failure from
      // TitleBarBinding.bind comes after the other three lookups succeed.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      return new BoxNotificationsBinding((LinearLayout) rootView, pagers, statusView, tab,
          binding_titleLayout);
    }
    // For example, if pagers and statusView are found but tab is not, id is R.id.tab and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
