/*
 * Binds the activity_splash layout: a ConstraintLayout root with a retry TextView and a tips
 * LinearLayout. bind looks up btn_retry and then ll_tips, and casts the root only after both are
 * found. A missing child is therefore reported before any ClassCastException caused by a wrong
 * root type.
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

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout llTips;

  /**
   * No field refers to the root under a layout id, so rootView is the only reference to it.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout llTips) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llTips = llTips;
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
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind receives the splash root. A true flag requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_retry is absent, the block exits at once with id set to R.id.btn_retry, and ll_tips
      // is never searched.
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, btnRetry, llTips);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Decoded message prefix, followed by the missing view's resource name.
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
