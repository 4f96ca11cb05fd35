/*
 * Binds the dialog_send_gift_combo layout, whose FrameLayout root holds two ConstraintLayout
 * groups, a gift image and two text views. inflate builds the tree and passes its root to bind.
 * bind resolves the children by id in field order and stops at the first missing one. flRoot is
 * the root itself, cast rather than looked up, so flRoot and rootView are the same FrameLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SendGiftComboDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftCount;

  @NonNull
  public final ConstraintLayout clGiftInfo;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the views as given without checks; bind is the path that ensures each one was found.
   */
  public SendGiftComboDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clGiftCount, @NonNull ConstraintLayout clGiftInfo,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivGift, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clGiftCount = clGiftCount;
    this.clGiftInfo = clGiftInfo;
    this.flRoot = flRoot;
    this.ivGift = ivGift;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SendGiftComboDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftComboDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_gift_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftComboDialogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cl_gift_count;
      ConstraintLayout clGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (clGiftCount == null) {
        break missingId;
      }

      id = R.id.cl_gift_info;
      ConstraintLayout clGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGiftInfo == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after cl_gift_count and cl_gift_info were found. It does not
      // change id.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as flRoot.
      return new SendGiftComboDialogBinding((FrameLayout) rootView, clGiftCount, clGiftInfo, flRoot,
          ivGift, tvName, tvNum);
    }
    // Reached only through a break. The failing id's full resource name is appended to the text
    // from DecoderHolder.decoder to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
