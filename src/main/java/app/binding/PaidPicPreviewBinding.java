/*
 * Inflates the activity_paid_pic_preview layout, or wraps a root that is already inflated, and
 * exposes its fragment container and close image as typed final fields. Both inflate overloads end
 * in bind, and bind is the only place the fields are resolved. bind throws a NullPointerException
 * naming the first child id it cannot find. The root ConstraintLayout is exposed twice, as
 * rootView and as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PaidPicPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is the same object as rootView. bind casts the root to get it; there is no id lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView mediaClose;

  public PaidPicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView mediaClose) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainLayout = mainLayout;
    this.mediaClose = mediaClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PaidPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The addView below then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paid_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidPicPreviewBinding bind(@NonNull View rootView) {
    // Any missing child view aborts binding; its resource name goes into the exception.
    int id;
    // Each lookup stores its id in id first, so a break from this block leaves id holding the one
    // that failed. Reaching the return means both children were found.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // NullPointerException below.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.media_close;
      ImageView mediaClose = ViewBindings.findChildViewById(rootView, id);
      if (mediaClose == null) {
        break missingId;
      }

      return new PaidPicPreviewBinding((ConstraintLayout) rootView, fragmentContainer, mainLayout,
          mediaClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{
    }, new byte[]{
    }).concat(missingId));
  }
}
