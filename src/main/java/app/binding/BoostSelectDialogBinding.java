/*
 * Gives typed, final fields for the views of the dialog_boost_select_layout layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up fifteen child views in a fixed order. It builds the binding only when every one is
 * found, and otherwise throws a NullPointerException naming the first id it failed to find. After
 * construction the instance only hands out the views it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Every field is final and assigned once in the constructor, so a binding's views cannot be
 * swapped after it is built.
 */
public final class BoostSelectDialogBinding implements ViewBinding {
  /**
   * bind fills this by casting the root it was given, so the layout's top-level view must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPopBoostSelectWords;

  @NonNull
  public final TextView tvPopBoostSelectBtn;

  @NonNull
  public final TextView tvPopBoostSelectCancel;

  @NonNull
  public final TextView tvPopBoostSelectDes;

  @NonNull
  public final TextView tvPopBoostSelectTitle;

  /**
   * The numbered reason views are separate fields. bind looks them up in the order 0010, then 002
   * through 009, then center, and that order decides which id the exception names when more than
   * one is absent.
   */
  @NonNull
  public final TextView tvRecReason0010;

  @NonNull
  public final TextView tvRecReason002;

  @NonNull
  public final TextView tvRecReason003;

  @NonNull
  public final TextView tvRecReason004;

  @NonNull
  public final TextView tvRecReason005;

  @NonNull
  public final TextView tvRecReason006;

  @NonNull
  public final TextView tvRecReason007;

  @NonNull
  public final TextView tvRecReason008;

  @NonNull
  public final TextView tvRecReason009;

  @NonNull
  public final TextView tvRecReasonCenter;

  public BoostSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopBoostSelectWords, @NonNull TextView tvPopBoostSelectBtn,
      @NonNull TextView tvPopBoostSelectCancel, @NonNull TextView tvPopBoostSelectDes,
      @NonNull TextView tvPopBoostSelectTitle, @NonNull TextView tvRecReason0010,
      @NonNull TextView tvRecReason002, @NonNull TextView tvRecReason003,
      @NonNull TextView tvRecReason004, @NonNull TextView tvRecReason005,
      @NonNull TextView tvRecReason006, @NonNull TextView tvRecReason007,
      @NonNull TextView tvRecReason008, @NonNull TextView tvRecReason009,
      @NonNull TextView tvRecReasonCenter) {
    this.rootView = rootView;
    this.ctlPopBoostSelectWords = ctlPopBoostSelectWords;
    this.tvPopBoostSelectBtn = tvPopBoostSelectBtn;
    this.tvPopBoostSelectCancel = tvPopBoostSelectCancel;
    this.tvPopBoostSelectDes = tvPopBoostSelectDes;
    this.tvPopBoostSelectTitle = tvPopBoostSelectTitle;
    this.tvRecReason0010 = tvRecReason0010;
    this.tvRecReason002 = tvRecReason002;
    this.tvRecReason003 = tvRecReason003;
    this.tvRecReason004 = tvRecReason004;
    this.tvRecReason005 = tvRecReason005;
    this.tvRecReason006 = tvRecReason006;
    this.tvRecReason007 = tvRecReason007;
    this.tvRecReason008 = tvRecReason008;
    this.tvRecReason009 = tvRecReason009;
    this.tvRecReasonCenter = tvRecReasonCenter;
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
  public static BoostSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When a parent is given, it only supplies layout params until addView below attaches
    // the view.
    View root = inflater.inflate(R.layout.dialog_boost_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the same lookups and failures apply on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static BoostSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break jumps to the code after this block with id still holding the id just looked up;
    // the only other way out is the return. For example, if ctl_pop_boost_select_words is found
    // but tv_pop_boost_select_btn is not, id is R.id.tv_pop_boost_select_btn when the block exits.
    missingId: {
      id = R.id.ctl_pop_boost_select_words;
      ConstraintLayout ctlPopBoostSelectWords = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopBoostSelectWords == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_select_btn;
      TextView tvPopBoostSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostSelectBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_select_cancel;
      TextView tvPopBoostSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_select_des;
      TextView tvPopBoostSelectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostSelectDes == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_select_title;
      TextView tvPopBoostSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_0010;
      TextView tvRecReason0010 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason0010 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_002;
      TextView tvRecReason002 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason002 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_003;
      TextView tvRecReason003 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason003 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_004;
      TextView tvRecReason004 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason004 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_005;
      TextView tvRecReason005 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason005 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_006;
      TextView tvRecReason006 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason006 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_007;
      TextView tvRecReason007 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason007 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_008;
      TextView tvRecReason008 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason008 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_009;
      TextView tvRecReason009 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReason009 == null) {
        break missingId;
      }

      id = R.id.tv_rec_reason_center;
      TextView tvRecReasonCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecReasonCenter == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException even after all fifteen lookups succeed.
      return new BoostSelectDialogBinding((ConstraintLayout) rootView, ctlPopBoostSelectWords,
          tvPopBoostSelectBtn, tvPopBoostSelectCancel, tvPopBoostSelectDes, tvPopBoostSelectTitle,
          tvRecReason0010, tvRecReason002, tvRecReason003, tvRecReason004, tvRecReason005,
          tvRecReason006, tvRecReason007, tvRecReason008, tvRecReason009, tvRecReasonCenter);
    }
    // getResourceName gives the full package:type/entry name of the missing id. An id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytesMissingId = {};
    // The message is the text returned by DecoderHolder.Messages.decode with the resource name
    // appended by concat, so the name always ends the message.
    String message = DecoderHolder.Messages.decode(bytesMissingId, new byte[]{}).concat(missingId);
    // NullPointerException is unchecked, so callers of bind and both inflate overloads are not
    // forced to catch it.
    throw new NullPointerException(message);
  }
}
