/*
 * Binds the adapter_item_my_box_image layout to seven typed views: its ConstraintLayout root, the
 * tag image, the info ConstraintLayout, a RecyclerView and three text labels. bind resolves the
 * six children by id in a fixed order and stops at the first one not found, so callers of bind
 * receive either a fully populated binding or a NullPointerException naming that id. Both inflate
 * methods go through bind, so they share this check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class MyBoxImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBoxTag;

  @NonNull
  public final ConstraintLayout llInfos;

  @NonNull
  public final RecyclerView rvTrendList;

  @NonNull
  public final TextView tvBoxItemBtn;

  @NonNull
  public final TextView tvBoxItemContent;

  @NonNull
  public final TextView tvBoxItemName;

  /**
   * The constructor stores its arguments without checks of its own, so the non-null guarantee
   * comes only from bind.
   */
  public MyBoxImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBoxTag, @NonNull ConstraintLayout llInfos,
      @NonNull RecyclerView rvTrendList, @NonNull TextView tvBoxItemBtn,
      @NonNull TextView tvBoxItemContent, @NonNull TextView tvBoxItemName) {
    this.rootView = rootView;
    this.ivBoxTag = ivBoxTag;
    this.llInfos = llInfos;
    this.rvTrendList = rvTrendList;
    this.tvBoxItemBtn = tvBoxItemBtn;
    this.tvBoxItemContent = tvBoxItemContent;
    this.tvBoxItemName = tvBoxItemName;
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
  public static MyBoxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBoxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to the parent afterwards only when asked; a null
    // parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_item_my_box_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBoxImageBinding bind(@NonNull View rootView) {
    int id;
    // The order here sets which id is reported when several are absent: with both ll_infos and
    // tv_box_item_name gone, the message names ll_infos, since it is checked second.
    missingId: {
      id = R.id.iv_box_tag;
      AppCompatImageView ivBoxTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxTag == null) {
        break missingId;
      }

      id = R.id.ll_infos;
      ConstraintLayout llInfos = ViewBindings.findChildViewById(rootView, id);
      if (llInfos == null) {
        break missingId;
      }

      id = R.id.rv_trend_list;
      RecyclerView rvTrendList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendList == null) {
        break missingId;
      }

      id = R.id.tv_box_item_btn;
      TextView tvBoxItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxItemBtn == null) {
        break missingId;
      }

      id = R.id.tv_box_item_content;
      TextView tvBoxItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxItemContent == null) {
        break missingId;
      }

      id = R.id.tv_box_item_name;
      TextView tvBoxItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxItemName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new MyBoxImageBinding((ConstraintLayout) rootView, ivBoxTag, llInfos, rvTrendList,
          tvBoxItemBtn, tvBoxItemContent, tvBoxItemName);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is kept encoded.
    byte[] data = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{})
        .concat(missingId));
  }
}
