/*
 * Binds the "my card" message item layout to typed fields, covering nested layouts, two images, a
 * RecyclerView and a number label. inflate creates the view from nim_msg_item_my_card and passes
 * it to bind, which resolves six children by id in order. The root view is used twice, as root and
 * as cardRootLayout, because it is not looked up among the children. Any child that is missing
 * stops bind with a NullPointerException naming that child's resource.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimMyCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * bind sets this to the same ConstraintLayout instance as root, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout cardRootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView cardNumber;

  /**
   * Argument order must follow the field order; passing rootView twice, as bind does, is expected
   * for the first and third arguments.
   */
  public NimMyCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNimMyCard, @NonNull ConstraintLayout ctlNimMyCardRoot,
      @NonNull ImageView iv1, @NonNull ShapeableImageView ivNimMyCard,
      @NonNull RelativeLayout rlNimMyCard, @NonNull RecyclerView rvNimMyCard,
      @NonNull TextView tvNimMyCardNum) {
    this.root = rootView;
    this.cardLayout = ctlNimMyCard;
    this.cardRootLayout = ctlNimMyCardRoot;
    this.icon = iv1;
    this.cardImage = ivNimMyCard;
    this.cardContainer = rlNimMyCard;
    this.cardList = rvNimMyCard;
    this.cardNumber = tvNimMyCardNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static NimMyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root that bind casts and
    // searches.
    View root = inflater.inflate(R.layout.nim_msg_item_my_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMyCardItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself, so only inner views are resolved this way.
      id = R.id.ctl_nim_my_card;
      ConstraintLayout ctlNimMyCard = ViewBindings.findChildViewById(rootView, id);
      if (ctlNimMyCard == null) {
        break missingId;
      }

      // The root layout doubles as the card's root container.
      ConstraintLayout ctlNimMyCardRoot = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: if iv1 and tv_nim_my_card_num were both absent,
      // iv1 would be named.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_nim_my_card;
      ShapeableImageView ivNimMyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivNimMyCard == null) {
        break missingId;
      }

      id = R.id.rl_nim_my_card;
      RelativeLayout rlNimMyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlNimMyCard == null) {
        break missingId;
      }

      id = R.id.rv_nim_my_card;
      RecyclerView rvNimMyCard = ViewBindings.findChildViewById(rootView, id);
      if (rvNimMyCard == null) {
        break missingId;
      }

      id = R.id.tv_nim_my_card_num;
      TextView tvNimMyCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNimMyCardNum == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every @NonNull field receives a real view.
      return new NimMyCardItemBinding((ConstraintLayout) rootView, ctlNimMyCard, ctlNimMyCardRoot,
          iv1, ivNimMyCard, rlNimMyCard, rvNimMyCard, tvNimMyCardNum);
    }
    // Runs only on the failure path, turning the id of the missing child into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
