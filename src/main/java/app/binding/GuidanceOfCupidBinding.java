/*
 * Wraps the dialog_guidance_of_cupid layout in a holder of typed view references. inflate creates
 * the tree, and bind finds five children by id before calling the constructor: image, action,
 * sub-action, sub-content, then title. The constructor also fills alias fields, so some views are
 * reachable under two names, and a change made through either name affects the same widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class GuidanceOfCupidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root itself. bind assigns it by casting instead of looking it up, so container and
   * rootView are one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatTextView subAction;

  @NonNull
  public final AppCompatTextView subContent;

  @NonNull
  public final AppCompatTextView title;
  /** The same views under the names NoticeDialog2 uses. */
  public final ConstraintLayout root;
  public final AppCompatTextView tvRealPopHeadTitle;
  public final ShapeableImageView ctPopMsgBoomReplayContent;

  public GuidanceOfCupidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView action, @NonNull AppCompatTextView subAction,
      @NonNull AppCompatTextView subContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.action = action;
    this.subAction = subAction;
    this.subContent = subContent;
    this.title = title;
    // These three lines copy references, not views. root, tvRealPopHeadTitle and
    // ctPopMsgBoomReplayContent are rootView, title and image under other names, and unlike the
    // originals they carry no @NonNull.
    this.root = rootView;
    this.tvRealPopHeadTitle = title;
    this.ctPopMsgBoomReplayContent = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Root view with its concrete type.
  @NonNull
  public ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static GuidanceOfCupidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidanceOfCupidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to shape layout params. Attachment happens in the next step,
    // which calls addView on parent and so needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guidance_of_cupid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidanceOfCupidBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tvSubAction;
      AppCompatTextView subAction = ViewBindings.findChildViewById(rootView, id);
      if (subAction == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      AppCompatTextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GuidanceOfCupidBinding((ConstraintLayout) rootView, container, image, action,
          subAction, subContent, title);
    }
    // Only the first missing view in lookup order is reported. If both tvAction and tvTitle are
    // absent, the break at tvAction leaves id at that value, and the message ends with its
    // resource name after the text from DecoderHolder.Messages.decode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
