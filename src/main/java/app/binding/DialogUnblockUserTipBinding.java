/*
 * Wraps the inflated dialog_unblock_user_tip layout in one object holding typed references to its
 * FrameLayout root and five child views. Both inflate overloads inflate the layout and end in
 * bind; bind can also be called directly on a root that was inflated elsewhere. bind looks up each
 * child by id in a fixed order and, at the first one it cannot find, throws a NullPointerException
 * naming that id, so a binding is only constructed when every view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogUnblockUserTipBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot, getRootLayout and rootLayout all return this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;
  /** The same views under the names UserBottomSheetFragment uses. */
  public final FrameLayout rootLayout;

  public DialogUnblockUserTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    // Set from the same argument as rootView, so the two fields always refer to one view.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnblockUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnblockUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then attaches in the
    // next step only when asked; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_unblock_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnblockUserTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-id error.
      FrameLayout flRoot = (FrameLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found; new views must follow the same order of assign, look up, check.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUnblockUserTipBinding(flRoot, flRoot, ivAvatar, llContent,
          tvAction, tvDesc, tvTitle);
    }
    // Turns the numeric id into its resource name for the exception message; getResourceName
    // itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    String message = DecoderHolder.DECODER.decode(messageBytes, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Returns the same object as getRoot, already typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
