/*
 * Binds the image preview item layout to typed fields: a zoomable PhotoView, a nested "burned"
 * ConstraintLayout, lock and status icons and three text views. inflate builds the view from
 * item_preview_image and passes it to bind, which resolves seven children by id in a fixed order.
 * bind returns a binding only when every child is found; the first missing one ends the lookup
 * with a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class PreviewImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A separate layout from root, found by id inside it, so it can be shown or hidden without
   * affecting the photo.
   */
  @NonNull
  public final ConstraintLayout burnedLayout;

  /**
   * PhotoView from the chrisbanes library adds pinch-zoom and pan to a normal ImageView.
   */
  @NonNull
  public final PhotoView photo;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView burnText;

  @NonNull
  public final TextView lockButton;

  @NonNull
  public final TextView lockSubtext;

  /**
   * Fields are assigned one to one from these arguments with no checks, so the argument order must
   * match what bind passes.
   */
  public PreviewImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBurned, @NonNull PhotoView ivImage,
      @NonNull AppCompatImageView ivLocked, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView tvCardBurn, @NonNull TextView tvCardLockBtn, @NonNull TextView tvCardLockSub) {
    this.root = rootView;
    this.burnedLayout = clBurned;
    this.photo = ivImage;
    this.lockIcon = ivLocked;
    this.statusIcon = ivStatus;
    this.burnText = tvCardBurn;
    this.lockButton = tvCardLockBtn;
    this.lockSubtext = tvCardLockSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; attaching is done by hand next
    // when requested.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The seven lookups run from cl_burned to tv_card_lock_sub; a layout lacking both ivLocked
      // and tv_card_burn reports only ivLocked.
      id = R.id.cl_burned;
      ConstraintLayout clBurned = ViewBindings.findChildViewById(rootView, id);
      if (clBurned == null) {
        break missingId;
      }

      // The view with this id must actually be a PhotoView; findChildViewById casts it to the
      // declared type, so a plain ImageView here would fail with a ClassCastException.
      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      AppCompatImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_burn;
      TextView tvCardBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBurn == null) {
        break missingId;
      }

      id = R.id.tv_card_lock_btn;
      TextView tvCardLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLockBtn == null) {
        break missingId;
      }

      id = R.id.tv_card_lock_sub;
      TextView tvCardLockSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLockSub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, as the cast throws ClassCastException otherwise.
      return new PreviewImageItemBinding((ConstraintLayout) rootView, clBurned, ivImage, ivLocked,
          ivStatus, tvCardBurn, tvCardLockBtn, tvCardLockSub);
    }
    // The id left from the failed lookup is turned into its package:type/entry name and appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
