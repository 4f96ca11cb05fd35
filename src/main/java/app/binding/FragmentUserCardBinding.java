/*
 * Binds the views of the fragment_user_home_page layout to typed, final fields so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and passes them with the root to
 * the constructor once all are found. The first absent child ends the lookup and raises a
 * NullPointerException naming that child's resource, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentUserCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ConstraintLayout flError;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBottomTaskBtn;

  @NonNull
  public final TextView tvErrorBtn;

  @NonNull
  public final TextView tvErrorSubContent;

  @NonNull
  public final TextView tvErrorTitle;

  public FragmentUserCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull FrameLayout flChat, @NonNull ConstraintLayout flError, @NonNull ImageView ivGift,
      @NonNull ImageView ivLike, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvBottomTaskBtn, @NonNull TextView tvErrorBtn,
      @NonNull TextView tvErrorSubContent, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.flChat = flChat;
    this.flError = flError;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvBottomTaskBtn = tvBottomTaskBtn;
    this.tvErrorBtn = tvErrorBtn;
    this.tvErrorSubContent = tvErrorSubContent;
    this.tvErrorTitle = tvErrorTitle;
  }

  /**
   * Satisfies ViewBinding with the root typed as a plain View; getRootLayout below returns the
   * same object typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only to build fitting layout params; attaching
    // is done by hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose view
    // was not found.
    int id;
    missingId: {
      // Every lookup sets id before searching, and the first null result breaks out and skips the
      // rest. Example: with bottomView present and fl_chat absent, id equals R.id.fl_chat at the
      // break and the message names fl_chat.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_error;
      ConstraintLayout flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tv_bottom_task_btn;
      TextView tvBottomTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_btn;
      TextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_sub_content;
      TextView tvErrorSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubContent == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views.
      return new FragmentUserCardBinding((ConstraintLayout) rootView, bottomView, flChat, flError,
          ivGift, ivLike, llBottom, refreshLayout, rvList, tvBottomTaskBtn, tvErrorBtn,
          tvErrorSubContent, tvErrorTitle);
    }
    // Converts the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    String message = DecoderHolder.DECODER.decode(encoded, new byte[]{}).concat(missingId);
    // The message is the decoder output with that name appended; failing here surfaces a layout
    // mismatch at bind time instead of at the first use of a field.
    throw new NullPointerException(message);
  }
}
