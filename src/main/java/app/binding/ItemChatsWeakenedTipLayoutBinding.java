/*
 * Binds the item_chats_weakened_tip_layout row, a LinearLayout that holds a user list and a tips
 * text. inflate creates the view tree and hands the root to bind. bind resolves both children by
 * id before constructing the binding, and throws if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class ItemChatsWeakenedTipLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.rv_users. Nothing here sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView users;

  /**
   * Bound to R.id.tvTips, the second and last id that bind checks.
   */
  @NonNull
  public final TextView tips;

  public ItemChatsWeakenedTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUsers, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.users = rvUsers;
    this.tips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsWeakenedTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsWeakenedTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_chats_weakened_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsWeakenedTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // rv_users is checked before tvTips, so if both are missing, the error names rv_users.
      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemChatsWeakenedTipLayoutBinding((LinearLayout) rootView, rvUsers, tvTips);
    }
    // The message joins the decoder's result with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
