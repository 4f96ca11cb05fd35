/*
 * Binds the intimacy upgrade animation dialog layout, giving callers typed access to its two
 * avatar images, two decoration images and two PAGView animation views. inflate creates the layout
 * without attaching it by default and passes the result to bind. bind can also be called directly
 * on an inflated root. It looks up seven children by id in a fixed order, takes the root itself as
 * the remaining layout, and throws naming the first missing id if any lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import org.libpag.PAGView;

import decoding.DecoderHolder;

public final class IntimacyUpgradeDialogView implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ShapeableImageView ivAvatarLeft;

  @NonNull
  public final ShapeableImageView ivAvatarRight;

  @NonNull
  public final ImageView ivLeftDecor;

  @NonNull
  public final ImageView ivRightDecor;

  @NonNull
  public final PAGView pagLove;

  @NonNull
  public final PAGView pagTop;

  public IntimacyUpgradeDialogView(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout flRoot,
      @NonNull ShapeableImageView ivAvatarLeft, @NonNull ShapeableImageView ivAvatarRight,
      @NonNull ImageView ivLeftDecor, @NonNull ImageView ivRightDecor, @NonNull PAGView pagLove,
      @NonNull PAGView pagTop) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flRoot = flRoot;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivLeftDecor = ivLeftDecor;
    this.ivRightDecor = ivRightDecor;
    this.pagLove = pagLove;
    this.pagTop = pagTop;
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
  public static IntimacyUpgradeDialogView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntimacyUpgradeDialogView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. A true attachToParent needs a
    // non-null parent, because the view is added to it afterwards.
    View root = inflater.inflate(R.layout.dialog_intimacy_upgrade_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntimacyUpgradeDialogView bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The root view itself is the fl_root layout.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      // The cast just above runs only after cl_top was found. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException rather than the missing-id
      // exception.
      id = R.id.ivAvatarLeft;
      ShapeableImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ShapeableImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivLeftDecor;
      ImageView ivLeftDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDecor == null) {
        break missingId;
      }

      id = R.id.ivRightDecor;
      ImageView ivRightDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDecor == null) {
        break missingId;
      }

      id = R.id.pagLove;
      PAGView pagLove = ViewBindings.findChildViewById(rootView, id);
      if (pagLove == null) {
        break missingId;
      }

      id = R.id.pagTop;
      PAGView pagTop = ViewBindings.findChildViewById(rootView, id);
      if (pagTop == null) {
        break missingId;
      }

      // flRoot fills both the rootView and flRoot parameters, so getRoot, getRootLayout and the
      // flRoot field all return one view.
      return new IntimacyUpgradeDialogView(flRoot, clTop, flRoot,
          ivAvatarLeft, ivAvatarRight, ivLeftDecor, ivRightDecor, pagLove, pagTop);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
