/*
 * Binds the dialog_system_alert_bottom_layout layout, whose root must be a ConstraintLayout, to
 * ten child views that bind looks up by id. Each inflate overload inflates the layout and passes
 * the root to bind. bind returns a binding only when all ten lookups succeed, and otherwise throws
 * a NullPointerException with the resource name of the first one missing. The constructor also
 * stores nine of the children under shorter fields; llNotifyContent has no second name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SystemAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivNotifyPic;

  @NonNull
  public final ImageView ivPopupNotifyClose;

  /**
   * Typed ConstraintLayout, so the view with id ll_notify_content must be one for bind's
   * assignment to succeed. It is the only child without an alias below.
   */
  @NonNull
  public final ConstraintLayout llNotifyContent;

  @NonNull
  public final ScrollView scNotifyContent;

  @NonNull
  public final TextView tvPopupNotifyCancel;

  @NonNull
  public final TextView tvPopupNotifyConsent;

  @NonNull
  public final TextView tvPopupNotifyContent;

  @NonNull
  public final TextView tvPopupNotifyTag;

  @NonNull
  public final TextView tvPopupNotifyTitle;

  /** The same views under the names the dialogs use. */
  public final ConstraintLayout contentLayout;
  public final ImageView picImage, closeImage;
  public final ScrollView notifyScroll;
  /**
   * bodyText holds tvPopupNotifyContent. These text aliases follow the constructor's argument
   * order: cancel, consent, content, tag, title.
   */
  public final TextView cancelText, consentText, bodyText, tagText, titleText;

  public SystemAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivNotifyPic,
      @NonNull ImageView ivPopupNotifyClose, @NonNull ConstraintLayout llNotifyContent,
      @NonNull ScrollView scNotifyContent, @NonNull TextView tvPopupNotifyCancel,
      @NonNull TextView tvPopupNotifyConsent, @NonNull TextView tvPopupNotifyContent,
      @NonNull TextView tvPopupNotifyTag, @NonNull TextView tvPopupNotifyTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivNotifyPic = ivNotifyPic;
    this.ivPopupNotifyClose = ivPopupNotifyClose;
    this.llNotifyContent = llNotifyContent;
    this.scNotifyContent = scNotifyContent;
    this.tvPopupNotifyCancel = tvPopupNotifyCancel;
    this.tvPopupNotifyConsent = tvPopupNotifyConsent;
    this.tvPopupNotifyContent = tvPopupNotifyContent;
    this.tvPopupNotifyTag = tvPopupNotifyTag;
    this.tvPopupNotifyTitle = tvPopupNotifyTitle;
    // The aliases are assigned from the parameters rather than read back from the id-based fields,
    // but both hold the same reference, so either name reaches the same view after construction.
    this.contentLayout = clContent;
    this.picImage = ivNotifyPic;
    this.closeImage = ivPopupNotifyClose;
    this.notifyScroll = scNotifyContent;
    this.cancelText = tvPopupNotifyCancel;
    this.consentText = tvPopupNotifyConsent;
    this.bodyText = tvPopupNotifyContent;
    this.tagText = tvPopupNotifyTag;
    this.titleText = tvPopupNotifyTitle;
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
  public static SystemAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root. parent, when given, only shapes
    // its layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.dialog_system_alert_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // earliest, for example clContent ahead of iv_notify_pic.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_notify_pic;
      ImageView ivNotifyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyPic == null) {
        break missingId;
      }

      id = R.id.iv_popup_notify_close;
      ImageView ivPopupNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupNotifyClose == null) {
        break missingId;
      }

      id = R.id.ll_notify_content;
      ConstraintLayout llNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyContent == null) {
        break missingId;
      }

      id = R.id.sc_notify_content;
      ScrollView scNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (scNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_notify_cancel;
      TextView tvPopupNotifyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNotifyCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_notify_consent;
      TextView tvPopupNotifyConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNotifyConsent == null) {
        break missingId;
      }

      id = R.id.tv_popup_notify_content;
      TextView tvPopupNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_notify_tag;
      TextView tvPopupNotifyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNotifyTag == null) {
        break missingId;
      }

      id = R.id.tv_popup_notify_title;
      TextView tvPopupNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNotifyTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after the lookups, so a root that is not a ConstraintLayout
      // passes all ten lookups and then fails with ClassCastException.
      return new SystemAlertDialogBinding((ConstraintLayout) rootView, clContent, ivNotifyPic,
          ivPopupNotifyClose, llNotifyContent, scNotifyContent, tvPopupNotifyCancel,
          tvPopupNotifyConsent, tvPopupNotifyContent, tvPopupNotifyTag, tvPopupNotifyTitle);
    }
    // Resolves the id against the root's own resources to the package:type/entry name that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytesMissingId = {};
    // The prefix comes from DecoderHolder.Messages.decode called with two byte arrays, and concat
    // appends the name, so the message reads prefix then resource name.
    String message = DecoderHolder.Messages.decode(bytesMissingId, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
