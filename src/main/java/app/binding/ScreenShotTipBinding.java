/*
 * Binds an icon and three text views from R.layout.dialog_screen_shot_tip to final fields under a
 * ConstraintLayout root. inflate creates the layout unattached and passes it to bind. bind finds
 * each view by id in a fixed order and throws an exception naming the first one that is missing.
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

import strings.StringDecoder;
import com.calvodor.nayo.R;

public final class ScreenShotTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  public ScreenShotTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvBtn, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBtn = tvBtn;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShotTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShotTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; a parent, if given,
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_screen_shot_tip, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShotTipBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed; with tv_tips1 missing, the message names
    // tv_tips1 and tv_tips2 is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ScreenShotTipBinding((ConstraintLayout) rootView, ivIcon, tvBtn, tvTips1, tvTips2);
    }
    // getResourceName gives the full name of the failing id, which is appended to a decoded prefix
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, typed as ConstraintLayout.
    return rootView;
  }
}
