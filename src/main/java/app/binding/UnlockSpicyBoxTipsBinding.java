/*
 * Binds dialog_unlock_spicy_box_tips, a ConstraintLayout root with one ImageView and two
 * TextViews. Both inflate overloads end in bind, which looks the three views up in order and
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class UnlockSpicyBoxTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tips;

  /**
   * Accepts the views without checking them; bind is the path that ensures each is non-null.
   */
  public UnlockSpicyBoxTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView btn, @NonNull TextView tips) {
    this.rootView = rootView;
    this.icon = icon;
    this.btn = btn;
    this.tips = tips;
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
  public static UnlockSpicyBoxTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockSpicyBoxTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides LayoutParams; addView below attaches
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_unlock_spicy_box_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockSpicyBoxTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names differ from their ids: icon is iv_icon, btn is tvBtn and tips is tv_tips2.
      id = R.id.tvBtn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only if all three views were found; the cast requires the root view to be a
      // ConstraintLayout.
      return new UnlockSpicyBoxTipsBinding((ConstraintLayout) rootView, icon, btn, tips);
    }
    // Example: if iv_icon exists but tvBtn does not, id still equals R.id.tvBtn, tv_tips2 is never
    // looked up, and the message ends with package:id/tvBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
