/*
 * Binds the nim_item_my_card layout to typed fields: a FrameLayout root, two images and two text
 * views. inflate builds the tree and calls bind, which checks the four children by id and
 * constructs the holder once all are found. The root is stored twice, as rootView and as
 * clItemMyCard, so both fields refer to one view. A missing child stops binding with a
 * NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimItemMyCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set by bind to the root view itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout clItemMyCard;

  @NonNull
  public final ImageView ivItemMyCard;

  @NonNull
  public final ImageView ivItemMyCardCover;

  @NonNull
  public final TextView tvItemMyCardContent;

  @NonNull
  public final TextView tvItemMyCardTitle;

  public NimItemMyCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clItemMyCard,
      @NonNull ImageView ivItemMyCard, @NonNull ImageView ivItemMyCardCover,
      @NonNull TextView tvItemMyCardContent, @NonNull TextView tvItemMyCardTitle) {
    this.rootView = rootView;
    this.clItemMyCard = clItemMyCard;
    this.ivItemMyCard = ivItemMyCard;
    this.ivItemMyCardCover = ivItemMyCardCover;
    this.tvItemMyCardContent = tvItemMyCardContent;
    this.tvItemMyCardTitle = tvItemMyCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Returns rootView with its FrameLayout type.
    return rootView;
  }

  @NonNull
  public static NimItemMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimItemMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, which bind requires; parent, if
    // given, only supplies layout params until addView attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nim_item_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimItemMyCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than a missing-id error.
      FrameLayout clItemMyCard = (FrameLayout) rootView;

      id = R.id.iv_item_my_card;
      ImageView ivItemMyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMyCard == null) {
        break missingId;
      }

      id = R.id.iv_item_my_card_cover;
      ImageView ivItemMyCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMyCardCover == null) {
        break missingId;
      }

      id = R.id.tv_item_my_card_content;
      TextView tvItemMyCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyCardContent == null) {
        break missingId;
      }

      id = R.id.tv_item_my_card_title;
      TextView tvItemMyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyCardTitle == null) {
        break missingId;
      }

      return new NimItemMyCardBinding((FrameLayout) rootView, clItemMyCard, ivItemMyCard,
          ivItemMyCardCover, tvItemMyCardContent, tvItemMyCardTitle);
    }
    // For example, if both image lookups succeed and tv_item_my_card_content returns null, id is
    // R.id.tv_item_my_card_content here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
