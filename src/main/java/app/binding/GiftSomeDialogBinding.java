/*
 * Binds the views of R.layout.dialog_gift_some_layout to typed final fields so callers need no
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind looks
 * up eleven child views by id in a fixed order. It either builds the binding or throws an
 * exception naming the first id it could not find. The constructor only stores references, and
 * getRoot and getRootLayout return the same ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class GiftSomeDialogBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to ConstraintLayout in bind; both getRoot and getRootLayout
   * return this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout ctGiftSomeGift;

  @NonNull
  public final ShapeableImageView ivDialogAvatar;

  @NonNull
  public final ImageView ivGiftSomeClose;

  @NonNull
  public final RelativeLayout rlGiftSomeFree;

  @NonNull
  public final RecyclerView rlGiftSomeGift;

  @NonNull
  public final TextView tvGiftSomeBtn;

  @NonNull
  public final TextView tvGiftSomeContent;

  @NonNull
  public final TextView tvGiftSomeFreeGift;

  @NonNull
  public final TextView tvGiftSomeGold;

  @NonNull
  public final TextView tvGiftSomeTitle;

  /**
   * Stores the views without any lookup or check, so a caller that skips bind is responsible for
   * passing views that come from one inflated tree.
   */
  public GiftSomeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout ctGiftSomeGift,
      @NonNull ShapeableImageView ivDialogAvatar, @NonNull ImageView ivGiftSomeClose,
      @NonNull RelativeLayout rlGiftSomeFree, @NonNull RecyclerView rlGiftSomeGift,
      @NonNull TextView tvGiftSomeBtn, @NonNull TextView tvGiftSomeContent,
      @NonNull TextView tvGiftSomeFreeGift, @NonNull TextView tvGiftSomeGold,
      @NonNull TextView tvGiftSomeTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ctGiftSomeGift = ctGiftSomeGift;
    this.ivDialogAvatar = ivDialogAvatar;
    this.ivGiftSomeClose = ivGiftSomeClose;
    this.rlGiftSomeFree = rlGiftSomeFree;
    this.rlGiftSomeGift = rlGiftSomeGift;
    this.tvGiftSomeBtn = tvGiftSomeBtn;
    this.tvGiftSomeContent = tvGiftSomeContent;
    this.tvGiftSomeFreeGift = tvGiftSomeFreeGift;
    this.tvGiftSomeGold = tvGiftSomeGold;
    this.tvGiftSomeTitle = tvGiftSomeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, so bind always receives that root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_gift_some_layout, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSomeDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed; if tv_gift_some_gold is absent, the search stops there, tv_gift_some_title is
    // never checked, and the message names tv_gift_some_gold.
    int id;
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches beneath rootView, so each of these ids must be on a descendant
      // of the root, not on the root itself.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ct_gift_some_gift;
      ConstraintLayout ctGiftSomeGift = ViewBindings.findChildViewById(rootView, id);
      if (ctGiftSomeGift == null) {
        break missingId;
      }

      id = R.id.iv_dialog_avatar;
      ShapeableImageView ivDialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift_some_close;
      ImageView ivGiftSomeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSomeClose == null) {
        break missingId;
      }

      id = R.id.rl_gift_some_free;
      RelativeLayout rlGiftSomeFree = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftSomeFree == null) {
        break missingId;
      }

      id = R.id.rl_gift_some_gift;
      RecyclerView rlGiftSomeGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftSomeGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_some_btn;
      TextView tvGiftSomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSomeBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_some_content;
      TextView tvGiftSomeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSomeContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_some_free_gift;
      TextView tvGiftSomeFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSomeFreeGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_some_gold;
      TextView tvGiftSomeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSomeGold == null) {
        break missingId;
      }

      id = R.id.tv_gift_some_title;
      TextView tvGiftSomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSomeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-id message.
      return new GiftSomeDialogBinding((ConstraintLayout) rootView, clContent, ctGiftSomeGift,
          ivDialogAvatar, ivGiftSomeClose, rlGiftSomeFree, rlGiftSomeGift, tvGiftSomeBtn,
          tvGiftSomeContent, tvGiftSomeFreeGift, tvGiftSomeGold, tvGiftSomeTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name, and the NullPointerException
    // reports that a required view is absent.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }
}
