/*
 * Binds the dialog_choose_country layout. bind treats the root itself as a LinearLayout, finds the
 * navbar and rv_list children, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the missing id. Both inflate overloads end in bind, and the
 * constructor stores each view under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class CountryDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final View navbar;

  @NonNull
  public final RecyclerView rvList;

  // The names the screen uses for the same views.
  public final View navBar;
  public final RecyclerView list;
  public final LinearLayout frameLayout;

  public CountryDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flRoot,
      @NonNull View navbar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.navbar = navbar;
    this.rvList = rvList;
    // The aliases are assigned from the same parameters, so each pair refers to one view object;
    // only this constructor keeps them in step.
    this.navBar = navbar;
    this.list = rvList;
    this.frameLayout = flRoot;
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
  public static CountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below, so the returned view is the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // flRoot is the root cast, not a child lookup, so flRoot and rootView are one object. A root
      // that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout flRoot = (LinearLayout) rootView;
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root is cast again for the rootView
      // parameter.
      return new CountryDialogBinding((LinearLayout) rootView, flRoot, navbar, rvList);
    }
    // id holds the first missing id in lookup order, navbar before rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytesMissingId = {};
    String message = DecoderHolder.Messages.decode(bytesMissingId, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
