/*
 * Binds the item_mine_vip layout, a ConstraintLayout root holding a CardView and two TextViews, to
 * typed fields. The inflate overloads inflate the layout without attaching, add it to the parent
 * only on request, and pass it to bind. bind looks up cv_bg, tv_vip_des and tv_vip_title in that
 * order and throws a NullPointerException naming the first missing id, so a binding always holds
 * all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemMineVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported before either text view is checked.
   */
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView tvVipTitle;

  public ItemMineVipBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBg,
      @NonNull TextView tvVipDes, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.tvVipDes = tvVipDes;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while leaving
    // attachment to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_bg;
      CardView cvBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root is cast here, after every child was found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemMineVipBinding((ConstraintLayout) rootView, cvBg, tvVipDes, tvVipTitle);
    }
    // On a break, id holds the failed lookup's id; its resource name is appended to the decoder's
    // result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    String message = DecoderHolder.DECODER.decode(messageBytes, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
