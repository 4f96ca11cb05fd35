/*
 * Binds the dialog_club_success1 layout. inflate builds the tree, and bind looks up the image,
 * action, content and title views by id in that order, throwing a NullPointerException that names
 * the first id it cannot find. The constructor stores each view twice, once under the
 * layout-derived names and once under alias fields. Both sets of names therefore read the same
 * objects and are fixed after construction.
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

public final class ClubSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView popImage;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPopContent;

  @NonNull
  public final TextView tvPopTitle;
  /** The same views under the names PopBeanDialog uses. */
  public final ConstraintLayout root;
  public final TextView actionText;
  public final TextView popContent;
  public final TextView popTitle;

  /**
   * ivPopImage is stored as popImage; root, actionText, popContent and popTitle receive the same
   * references as rootView, tvAction, tvPopContent and tvPopTitle.
   */
  public ClubSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopImage, @NonNull TextView tvAction, @NonNull TextView tvPopContent,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.popImage = ivPopImage;
    this.tvAction = tvAction;
    this.tvPopContent = tvPopContent;
    this.tvPopTitle = tvPopTitle;
    this.root = rootView;
    this.actionText = tvAction;
    this.popContent = tvPopContent;
    this.popTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching is done by
    // the explicit addView only when requested.
    View root = inflater.inflate(R.layout.dialog_club_success1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSuccessDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      // Unlike the FrameLayout-rooted bindings, the root is not one of the looked-up views; only
      // these four children are required.
      id = R.id.iv_pop_image;
      ImageView popImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_pop_content;
      TextView tvPopContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the NullPointerException below.
      return new ClubSuccessDialogBinding((ConstraintLayout) rootView, popImage, tvAction,
          tvPopContent, tvPopTitle);
    }
    // The resource name of the missing id, such as the one for tv_pop_title when only the title is
    // absent, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[0];
    throw new NullPointerException(DecoderHolder.Messages.getMessage(encoded, new byte[]{}).concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
