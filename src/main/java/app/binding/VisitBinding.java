/*
 * Binds the four children of the fragment_visit layout (a list, a scroll container and two text
 * views) to final fields. It uses the same flow: inflate builds the tree, bind looks up each child
 * by id, and the constructor stores them. The root must be a LinearLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.StringCipher;

public final class VisitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView termsScroll;

  @NonNull
  public final TextView termsDescLabel;

  /**
   * Parameters come in lookup order, which differs from field order. The two TextView parameters
   * can be swapped without any compile error.
   */
  public VisitBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull ScrollView svTerms, @NonNull TextView tvAction, @NonNull TextView tvTermsDesc) {
    this.rootView = rootView;
    this.actionLabel = tvAction;
    this.list = rvList;
    this.termsScroll = svTerms;
    this.termsDescLabel = tvTermsDesc;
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
  public static VisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, and attaching to parent is
    // done by hand just after.
    View root = inflater.inflate(R.layout.fragment_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the exception. Only the first missing id is named, checked in
    // the order rv_list, svTerms, tv_action, tv_termsDesc.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.svTerms;
      ScrollView svTerms = ViewBindings.findChildViewById(rootView, id);
      if (svTerms == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_termsDesc;
      TextView tvTermsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VisitBinding((LinearLayout) rootView, rvList, svTerms, tvAction, tvTermsDesc);
    }
    // Same failure path as the edit profile binding: the resource name is appended to the
    // decoder's output and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        StringCipher.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
