/*
 * Binds the thirteen child views of the nim_msg_item_paid_pic layout under its ConstraintLayout
 * root. These are the image views, the lock overlay, the tip and button texts, a Layer helper and
 * a background view. inflate creates the layout detached and passes it to bind, which can also be
 * called directly with an existing root. bind resolves the children in a fixed order and stops at
 * the first missing one, so it never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PaidPicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final AppCompatTextView giftNum;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatImageView ivRes;

  @NonNull
  public final AppCompatImageView ivVideoTag;

  /**
   * A ConstraintLayout Layer helper; it is looked up by id like any view, so the layout must give
   * it the id layerBtn.
   */
  @NonNull
  public final Layer layerBtn;

  /**
   * A nested ConstraintLayout inside the root, resolved by id like the other children.
   */
  @NonNull
  public final ConstraintLayout llLock;

  @NonNull
  public final AppCompatTextView tvBtnDesc;

  @NonNull
  public final AppCompatTextView tvLockBtn;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ShapeableImageView vBgView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewBtnBg;

  /**
   * Stores the views as given, with no checks; only the path through bind ensures that none of
   * them is null.
   */
  public PaidPicItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnIcon,
      @NonNull AppCompatTextView giftNum, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivLockIcon, @NonNull AppCompatImageView ivRes,
      @NonNull AppCompatImageView ivVideoTag, @NonNull Layer layerBtn,
      @NonNull ConstraintLayout llLock, @NonNull AppCompatTextView tvBtnDesc,
      @NonNull AppCompatTextView tvLockBtn, @NonNull AppCompatTextView tvTips,
      @NonNull ShapeableImageView vBgView, @NonNull View viewBtnBg) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.giftNum = giftNum;
    this.ivImage = ivImage;
    this.ivLockIcon = ivLockIcon;
    this.ivRes = ivRes;
    this.ivVideoTag = ivVideoTag;
    this.layerBtn = layerBtn;
    this.llLock = llLock;
    this.tvBtnDesc = tvBtnDesc;
    this.tvLockBtn = tvLockBtn;
    this.tvTips = tvTips;
    this.vBgView = vBgView;
    this.viewBtnBg = viewBtnBg;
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
  public static PaidPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when attachToParent is true, so parent must
    // be non-null in that case. With a null parent the root gets no layout parameters from a
    // parent.
    View root = inflater.inflate(R.layout.nim_msg_item_paid_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidPicItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and only the first missing id is reported. A layout lacking both
    // ivRes and tvTips fails naming ivRes, and the later lookups never run.
    missingId: {
      id = R.id.btnIcon;
      AppCompatImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.giftNum;
      AppCompatTextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      AppCompatImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.ivRes;
      AppCompatImageView ivRes = ViewBindings.findChildViewById(rootView, id);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.ivVideoTag;
      AppCompatImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.layerBtn;
      Layer layerBtn = ViewBindings.findChildViewById(rootView, id);
      if (layerBtn == null) {
        break missingId;
      }

      id = R.id.llLock;
      ConstraintLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.tvBtnDesc;
      AppCompatTextView tvBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvLockBtn;
      AppCompatTextView tvLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLockBtn == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The resource id is v_bgView while the field is vBgView, so renaming the id in the layout
      // means changing this line as well.
      id = R.id.v_bgView;
      ShapeableImageView vBgView = ViewBindings.findChildViewById(rootView, id);
      if (vBgView == null) {
        break missingId;
      }

      id = R.id.viewBtnBg;
      View viewBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBg == null) {
        break missingId;
      }

      // Cast only after all thirteen lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PaidPicItemBinding((ConstraintLayout) rootView, btnIcon, giftNum, ivImage,
          ivLockIcon, ivRes, ivVideoTag, layerBtn, llLock, tvBtnDesc, tvLockBtn, tvTips, vBgView,
          viewBtnBg);
    }
    // id still holds the failed lookup, so the exception message ends with that view's full
    // resource name, for example the entry for tvLockBtn.
    final String message = DecoderHolder.Decoder.decodeHiddenString(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
