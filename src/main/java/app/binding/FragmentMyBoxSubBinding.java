/*
 * Gives typed access to the views of the fragment_my_box_sub layout, whose root is a FrameLayout.
 * The views are an empty-state group (image, two texts and a button text), a RecyclerView list
 * inside a pull-to-refresh layout, and a tag area with both a static ImageView and a PAGImageView.
 * inflate creates the layout and passes its root to bind. bind looks up ten children by id in a
 * fixed order and returns a binding only if all ten exist. Otherwise it throws a
 * NullPointerException with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

import decoding.DecoderHolder;

public final class FragmentMyBoxSubBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FrameLayout flPub;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivPubTag;

  /**
   * Animated tag view from the libpag library, bound alongside the static ivPubTag; this class
   * does not choose between the two.
   */
  @NonNull
  public final PAGImageView pagPubTag;

  /**
   * Looked up on its own by id among the root's descendants; bind does not check that rvList sits
   * inside it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBtnEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptySubContent;

  public FragmentMyBoxSubBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull FrameLayout flPub,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivPubTag, @NonNull PAGImageView pagPubTag,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvBtnEmpty, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptySubContent) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.flPub = flPub;
    this.ivEmptyImage = ivEmptyImage;
    this.ivPubTag = ivPubTag;
    this.pagPubTag = pagPubTag;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvBtnEmpty = tvBtnEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptySubContent = tvEmptySubContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Returns the same object as getRoot, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyBoxSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBoxSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_box_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBoxSubBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null. With id set just before each
    // search, a break leaves the failing id; for example, a layout lacking rv_list leaves id at
    // R.id.rv_list.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.fl_pub;
      FrameLayout flPub = ViewBindings.findChildViewById(rootView, id);
      if (flPub == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_pub_tag;
      ImageView ivPubTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPubTag == null) {
        break missingId;
      }

      id = R.id.pag_pub_tag;
      PAGImageView pagPubTag = ViewBindings.findChildViewById(rootView, id);
      if (pagPubTag == null) {
        break missingId;
      }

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

      id = R.id.tv_btn_empty;
      TextView tvBtnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_content;
      TextView tvEmptySubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubContent == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a non-FrameLayout root throws
      // ClassCastException only when every child was found.
      return new FragmentMyBoxSubBinding((FrameLayout) rootView, clEmpty, flPub, ivEmptyImage,
          ivPubTag, pagPubTag, refreshLayout, rvList, tvBtnEmpty, tvEmptyContent, tvEmptySubContent);
    }
    // getResourceName resolves the failed int id to its full name, which is appended to the
    // decoder's result to make the exception text.
    String missingId = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
