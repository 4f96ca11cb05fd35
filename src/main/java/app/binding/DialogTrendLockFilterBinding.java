/*
 * Binds the dialog_trend_lock_filter layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them all to the
 * constructor. The root must be a ConstraintLayout and is stored twice, as rootView and as clRoot.
 * A missing child aborts binding with an exception, so a caller gets either a fully filled holder
 * or none.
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

import decoding.DecoderHolder;

public final class DialogTrendLockFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvExchangeUnlock;

  @NonNull
  public final TextView tvGiftUnlock;

  @NonNull
  public final TextView tvNoUnlock;

  public DialogTrendLockFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llContent,
      @NonNull TextView tvExchangeUnlock, @NonNull TextView tvGiftUnlock,
      @NonNull TextView tvNoUnlock) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llContent = llContent;
    this.tvExchangeUnlock = tvExchangeUnlock;
    this.tvGiftUnlock = tvGiftUnlock;
    this.tvNoUnlock = tvNoUnlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogTrendLockFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrendLockFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params; addView then attaches it, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trend_lock_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrendLockFilterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root itself is clRoot, so this cast throws ClassCastException before any lookup if the
      // root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_exchange_unlock;
      TextView tvExchangeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeUnlock == null) {
        break missingId;
      }

      id = R.id.tv_gift_unlock;
      TextView tvGiftUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftUnlock == null) {
        break missingId;
      }

      id = R.id.tv_no_unlock;
      TextView tvNoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUnlock == null) {
        break missingId;
      }

      return new DialogTrendLockFilterBinding((ConstraintLayout) rootView, clRoot, llContent,
          tvExchangeUnlock, tvGiftUnlock, tvNoUnlock);
    }
    // Reached only through break, with id holding the failed lookup: for instance, if llContent
    // and tv_exchange_unlock are found but tv_gift_unlock is not, the message ends with
    // tv_gift_unlock's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
