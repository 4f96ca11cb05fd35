/*
 * Binds the activity_block_list layout: a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView and an included title bar. The title bar's own views are wrapped by a nested
 * TitleBarBinding. Both inflate overloads end in bind, which resolves the three children by id in
 * order. It either returns a binding or throws with the resource name of the first missing id.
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

import decoding.Decoders;

public final class BlockListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarBinding titleLayout;

  // The names the screen uses for the same views.
  public final LinearLayout rootLayout;

  /**
   * rootLayout is set to the same object as rootView, so both fields and getRootLayout refer to
   * one view.
   */
  public BlockListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.rootLayout = rootView;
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
  public static BlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // parameters without adding it. The attach step follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockListBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.titleLayout;
      // This view is found as a plain View because it is only handed on to TitleBarBinding.bind,
      // which builds the nested binding from it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      // The cast is unchecked, so the root must be a LinearLayout or this line throws
      // ClassCastException.
      return new BlockListBinding((LinearLayout) rootView, refreshLayout, rvList,
          binding_titleLayout);
    }
    // Reports the first required child view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    byte[] decoderContextList = new byte[] {
    };
    throw new NullPointerException(Decoders.DecoderHolder.build(decoderContextList, new byte[] { }).concat(missingId));
  }
}
