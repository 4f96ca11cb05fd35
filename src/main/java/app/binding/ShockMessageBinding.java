/*
 * Binds dialog_shock_message to typed fields for a content container, a PAGView and a button text
 * view. When built by bind, the root CoordinatorLayout is also exposed as flContainer and root.
 * bind resolves the three children by id in a fixed order and throws, naming the id, on the first
 * one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

import decoding.DecoderHolder;

public final class ShockMessageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout ctContent;

  @NonNull
  public final CoordinatorLayout flContainer;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvBtn;
  /** The same views under the names ShockPopupDialog uses. */
  public final CoordinatorLayout root;

  public ShockMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout ctContent, @NonNull CoordinatorLayout flContainer,
      @NonNull PAGView pagView, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.ctContent = ctContent;
    this.flContainer = flContainer;
    this.pagView = pagView;
    this.tvBtn = tvBtn;
    // The alias is taken from rootView, not from flContainer, and it has no @NonNull annotation.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ShockMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShockMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it returns the root itself; attaching is done below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shock_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShockMessageBinding bind(@NonNull View rootView) {
    // Look up each child view; on the first missing one, leave the block with its id.
    int id;
    // A break leaves id holding the failed lookup's id; the return inside runs only when
    // ct_content, pagView and tv_btn are all found.
    missingId: {
      id = R.id.ct_content;
      ConstraintLayout ctContent = ViewBindings.findChildViewById(rootView, id);
      if (ctContent == null) {
        break missingId;
      }

      // The root is cast here without a lookup; because this sits after the ct_content check, a
      // root that is not a CoordinatorLayout throws ClassCastException only once ct_content has
      // been found.
      CoordinatorLayout flContainer = (CoordinatorLayout) rootView;

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new ShockMessageBinding((CoordinatorLayout) rootView, ctContent, flContainer, pagView,
          tvBtn);
    }
    // Turns the failed id into its resource name, which is appended to the decoder's string and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
