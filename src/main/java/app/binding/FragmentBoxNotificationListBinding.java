/*
 * Binds the fragment_box_notification_list layout, a FrameLayout root holding a SmartRefreshLayout
 * and a RecyclerView, to typed fields. inflate builds the tree, optionally adds it to a parent,
 * and passes it to bind. bind finds both children by id and throws a NullPointerException naming
 * whichever one is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentBoxNotificationListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  public FragmentBoxNotificationListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_box_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxNotificationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refreshLayout is checked before rv_list, so if both are absent the error reports
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root has a different type fails
      // with ClassCastException.
      return new FragmentBoxNotificationListBinding((FrameLayout) rootView, refreshLayout, rvList);
    }
    // Only a break reaches here. The failing id is expanded to its full resource name and appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(encoded, new byte[]{})
        .concat(missingId));
  }
}
