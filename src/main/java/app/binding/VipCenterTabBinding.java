/*
 * Binds the custom VIP center tab: a CardView root holding a ConstraintLayout info area, a tag
 * image and a tab name text. inflate builds it from R.layout.view_vip_center_tab_custom, adds it
 * to a parent only when asked, then calls bind. bind finds the three children in order and either
 * returns a full binding or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VipCenterTabBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout tabInfo;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView tabName;

  public VipCenterTabBinding(@NonNull CardView rootView, @NonNull ConstraintLayout tabInfo,
      @NonNull ImageView tag, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabInfo = tabInfo;
    this.tag = tag;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static VipCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the tab view itself even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_center_tab_custom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tabInfo is a child found by id, unlike the root, which is the CardView.
      id = R.id.cl_tab_info;
      ConstraintLayout tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The CardView cast runs last. A root of another type throws ClassCastException only after
      // all children are found.
      return new VipCenterTabBinding((CardView) rootView, tabInfo, tag, tabName);
    }
    // id holds the child that was not found, and its resource name is appended to the decoded
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
