/*
 * Holds typed references to the views of the dialog_buy_coin layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds each required child by id and constructs the binding only when
 * every one is present. Otherwise it throws a NullPointerException ending with the resource name
 * of the first id it could not find. The root is also the flRoot view, so rootView, flRoot,
 * getRoot and getRootLayout all refer to one FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class BuyCoinDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTips;

  public BuyCoinDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull TextView tvBalance, @NonNull TextView tvFrozen, @NonNull TextView tvProtocol,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvBalance = tvBalance;
    this.tvFrozen = tvFrozen;
    this.tvProtocol = tvProtocol;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while the parent still supplies layout params; attaching happens explicitly below
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_buy_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCoinDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails it still holds the id that was not
    // found, and the throw after the block reports that id.
    int id;
    missingId: {
      // The root view is itself the flRoot view, so it is cast rather than searched for; a root
      // that is not a FrameLayout throws ClassCastException here instead of the
      // NullPointerException below.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // Any null result leaves the labeled block without reaching the constructor; lookups run in
      // field order, so the first absent view decides the message.
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new BuyCoinDialogBinding((FrameLayout) rootView, flRoot, ivClose, rvList, tvBalance,
          tvFrozen, tvProtocol, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is appended to
    // the text getMessage returns to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
