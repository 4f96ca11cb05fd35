/*
 * Binds the dialog_premium_a layout: a ConstraintLayout root holding a LinearLayout, a PAGView
 * from libpag and four TextViews. inflate and bind work as in the other bindings, with bind
 * throwing NullPointerException that names the first of its six ids it cannot find. The root is
 * reachable through the rootView field, the root field, getRoot and getRootLayout, and all four
 * give the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

import decoding.DecoderHolder;

public final class DialogPremiumABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvBtnName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;
  /** The same views under the names AlertDialogFragment uses. */
  public final ConstraintLayout root;

  public DialogPremiumABinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSure,
      @NonNull PAGView pagView, @NonNull TextView tvBtnName, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSure = llSure;
    this.pagView = pagView;
    this.tvBtnName = tvBtnName;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    // root is assigned the same rootView argument, so it is no separate view; unlike rootView it
    // carries no @NonNull, though it is non-null whenever bind built the object.
    this.root = rootView;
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
  public static DialogPremiumABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; the root is attached below by hand, and
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_premium_a, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumABinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // findChildViewById is generic, so the PAGView type comes from this assignment; a view with
      // this id but another class throws ClassCastException rather than taking the missing-view
      // path.
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_btn_name;
      TextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast needs a ConstraintLayout root.
      return new DialogPremiumABinding((ConstraintLayout) rootView, llSure, pagView, tvBtnName,
          tvCancel, tvContent, tvTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
