/*
 * Binds the activity_splash_login layout, whose ConstraintLayout root holds a retry TextView, an
 * error ConstraintLayout, a top image, a tips LinearLayout, a RecyclerView of login types and two
 * TextViews. inflate creates the tree and hands it to bind. bind checks seven children in the
 * order of its statements, with the root cast placed as a middle step. An absent child ends the
 * sequence with a NullPointerException carrying that child's resource name, so callers get either
 * a complete binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SplashLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ConstraintLayout clError;

  /**
   * Refers to the root itself when built by bind, like rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Found by id like the other children; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLoginTypes;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTag;

  public SplashLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivTopImage, @NonNull LinearLayout llTips,
      @NonNull RecyclerView rvLoginTypes, @NonNull TextView tvProtocol, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clError = clError;
    this.clRoot = clRoot;
    this.ivTopImage = ivTopImage;
    this.llTips = llTips;
    this.rvLoginTypes = rvLoginTypes;
    this.tvProtocol = tvProtocol;
    this.tvTag = tvTag;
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
  public static SplashLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Attachment is left to addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_splash_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id constants are shared by name across a module's layouts, so btn_retry and ll_tips here
      // use the same ids as in the splash layout.
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      // The cast sits after the cl_error check, so a missing btn_retry or cl_error is reported
      // even when the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_login_types;
      RecyclerView rvLoginTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginTypes == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // btnRetry, tvProtocol and tvTag share the TextView type, so a swapped position would still
      // compile. Keep this order matching the constructor's parameters.
      return new SplashLoginBinding((ConstraintLayout) rootView, btnRetry, clError, clRoot,
          ivTopImage, llTips, rvLoginTypes, tvProtocol, tvTag);
    }
    // Example: if rv_login_types is missing, the lookups for btn_retry, cl_error, iv_top_image and
    // ll_tips succeed, and the fifth one breaks with id equal to R.id.rv_login_types. tv_protocol
    // and tv_tag are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Decoded message prefix, followed by the missing view's resource name.
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
