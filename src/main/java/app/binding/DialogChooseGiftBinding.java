/*
 * Holds typed references to the views of the dialog_choose_gift layout, so callers can reach them
 * without their own findViewById calls. The inflate methods build the view tree from the layout
 * and hand it to bind. bind looks up each required child by id and passes them all to the
 * constructor. bind can also be called on its own for a tree inflated elsewhere. If any child is
 * missing, binding stops with an exception that names the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.DecoderHolder;

import com.calvodor.nayo.R;

public final class DialogChooseGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etCount;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogChooseGiftBinding(@NonNull FrameLayout rootView, @NonNull EditText etCount,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.flRoot = flRoot;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llInfo = llInfo;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers do not need a cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops it from attaching. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.dialog_choose_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGiftBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    // Lookups run in this order, so the first missing id is the one reported.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // The root itself serves as flRoot. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogChooseGiftBinding((FrameLayout) rootView, etCount, flRoot, ivMinus, ivPlus,
          llInfo, rvList, tvCancel, tvConfirm);
    }
    // For example, if et_count and iv_minus are found but iv_plus is not, id still holds
    // R.id.iv_plus, and getResourceName gives a name of the form package:id/iv_plus.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by DecoderHolder.decoder.lookup with that resource name
    // appended.
    throw new NullPointerException(DecoderHolder.decoder.lookup(new byte[] {}, new byte[]{})
        .concat(missingId));
  }
}
