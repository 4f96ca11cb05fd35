/*
 * Binds the user trend detail layout. inflate loads R.layout.activity_user_trend_detail and passes
 * its root to bind. bind finds the refresh layout, the list, the status view and the included
 * title bar by id, then builds the binding from them. A missing child makes bind throw with that
 * child's resource name, and the root must be a LinearLayout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UserTrendDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so a widget of any class with this id passes the lookup.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TitleBarBinding titleLayout;

  public UserTrendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull View statusView, @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.statusView = statusView;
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
  public static UserTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand next, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_trend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTrendDetailBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // break leaves id at the failed lookup. The message below therefore names the first missing
    // child in the order refreshLayout, rv_list, statusView, titleLayout.
    missingId: {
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

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      // Cast only after all children are found, so a missing child is reported before a wrong root
      // type.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      return new UserTrendDetailBinding(rootLinearLayout, refreshLayout, rvList, statusView,
          binding_titleLayout);
    }
    // The resource name, e.g. com.calvodor.nayo:id/rv_list, is appended to a decoded prefix to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {  }, new byte[] {  }).concat(missingId));
  }
}
