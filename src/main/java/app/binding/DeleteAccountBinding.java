/*
 * Holds typed references to the root and the required children of one inflated layout resource, so
 * callers reach each view without repeated id searches. Both inflate overloads end in bind, and
 * bind can also be handed a root that was inflated elsewhere. bind looks up each child in a fixed
 * order and either returns an instance with every field filled or throws, naming the first view it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ConstraintLayout ctlDelete;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlInput;

  /**
   * Kept as its own binding rather than a plain View; bind builds it from the child whose id is
   * titleLayout.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvDeleteHint;

  public DeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue,
      @NonNull ConstraintLayout ctlDelete, @NonNull EditText etInput,
      @NonNull RelativeLayout rlInput, @NonNull TitleBarBinding titleLayout,
      @NonNull TextView tvDeleteHint) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ctlDelete = ctlDelete;
    this.etInput = etInput;
    this.rlInput = rlInput;
    this.titleLayout = titleLayout;
    this.tvDeleteHint = tvDeleteHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root from it, while false
    // stops the inflater from attaching; attaching, when asked for, is done just below with
    // addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when several views are absent only the first in
      // this order is reported; with btn_continue present and ctl_delete absent, id still holds
      // R.id.ctl_delete when the break fires.
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ctl_delete;
      ConstraintLayout ctlDelete = ViewBindings.findChildViewById(rootView, id);
      if (ctlDelete == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built as soon as the title view is found, before tv_delete_hint is searched, so the nested
      // binding reads from the title subtree.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_delete_hint;
      TextView tvDeleteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DeleteAccountBinding((LinearLayout) rootView, btnContinue, ctlDelete, etInput,
          rlInput, binding_titleLayout, tvDeleteHint);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // its full resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
