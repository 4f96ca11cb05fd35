/*
 * Binds dialog_message_boom_end_layout to typed fields for its root, a top container, five header
 * images and four text views. inflate creates the tree and hands the root to bind. bind looks up
 * nine children by id in order and throws on the first one missing, while ctMessageBoomEnd is
 * filled from the root itself rather than from a lookup. The constructor also copies the five
 * header images into the ivAvatar1 to ivAvatar5 fields, so each avatar field and its matching
 * header field point to one view, and a change made through either name affects that single view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class MessageBoomEndBinding implements ViewBinding {
  /**
   * When built by bind, this is the same instance as ctMessageBoomEnd, because both come from the
   * root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMessageBoomEnd;

  @NonNull
  public final ConstraintLayout ctMessageBoomEndTop;

  @NonNull
  public final ShapeableImageView ivMessageBoomEndHeader1;

  @NonNull
  public final ShapeableImageView ivMessageBoomEndHeader2;

  @NonNull
  public final ShapeableImageView ivMessageBoomEndHeader3;

  @NonNull
  public final ShapeableImageView ivMessageBoomEndHeader4;

  @NonNull
  public final ShapeableImageView ivMessageBoomEndHeader5;

  @NonNull
  public final TextView tvMessageBoomEndBtn;

  @NonNull
  public final TextView tvMessageBoomEndCancel;

  @NonNull
  public final TextView tvMessageBoomEndContent;

  @NonNull
  public final TextView tvMessageBoomEndTitle;

  /** The header views under the names MessageBoomDialog uses. */
  public final ShapeableImageView ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivAvatar5;

  /**
   * Takes twelve views and derives the five avatar aliases from the header parameters, so callers
   * pass only the declared views, never the aliases.
   */
  public MessageBoomEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMessageBoomEnd, @NonNull ConstraintLayout ctMessageBoomEndTop,
      @NonNull ShapeableImageView ivMessageBoomEndHeader1,
      @NonNull ShapeableImageView ivMessageBoomEndHeader2,
      @NonNull ShapeableImageView ivMessageBoomEndHeader3,
      @NonNull ShapeableImageView ivMessageBoomEndHeader4,
      @NonNull ShapeableImageView ivMessageBoomEndHeader5, @NonNull TextView tvMessageBoomEndBtn,
      @NonNull TextView tvMessageBoomEndCancel, @NonNull TextView tvMessageBoomEndContent,
      @NonNull TextView tvMessageBoomEndTitle) {
    this.rootView = rootView;
    this.ctMessageBoomEnd = ctMessageBoomEnd;
    this.ctMessageBoomEndTop = ctMessageBoomEndTop;
    this.ivMessageBoomEndHeader1 = ivMessageBoomEndHeader1;
    this.ivMessageBoomEndHeader2 = ivMessageBoomEndHeader2;
    this.ivMessageBoomEndHeader3 = ivMessageBoomEndHeader3;
    this.ivMessageBoomEndHeader4 = ivMessageBoomEndHeader4;
    this.ivMessageBoomEndHeader5 = ivMessageBoomEndHeader5;
    this.tvMessageBoomEndBtn = tvMessageBoomEndBtn;
    this.tvMessageBoomEndCancel = tvMessageBoomEndCancel;
    this.tvMessageBoomEndContent = tvMessageBoomEndContent;
    this.tvMessageBoomEndTitle = tvMessageBoomEndTitle;
    // Set last, from the constructor's header parameters: ivAvatar1 is header1, and so on through
    // ivAvatar5 as header5. These fields carry no @NonNull annotation but are non-null whenever
    // the headers are.
    ivAvatar1 = ivMessageBoomEndHeader1; ivAvatar2 = ivMessageBoomEndHeader2; ivAvatar3 = ivMessageBoomEndHeader3;
    ivAvatar4 = ivMessageBoomEndHeader4; ivAvatar5 = ivMessageBoomEndHeader5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MessageBoomEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and its layout params are not tied to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBoomEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so it returns the root rather than the parent;
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_message_boom_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBoomEndBinding bind(@NonNull View rootView) {
    // Look up each child view; on the first missing one, leave the block with its id.
    int id;
    // Every break leaves id holding the id whose lookup returned null; falling through to the
    // return means all nine lookups succeeded.
    missingId: {
      // The root is cast here rather than found by id, so a root of another type throws
      // ClassCastException before any lookup, and this view can never be the one reported as
      // missing.
      ConstraintLayout ctMessageBoomEnd = (ConstraintLayout) rootView;

      // The lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is named, for example ct_message_boom_end_top ahead of any header.
      id = R.id.ct_message_boom_end_top;
      ConstraintLayout ctMessageBoomEndTop = ViewBindings.findChildViewById(rootView, id);
      if (ctMessageBoomEndTop == null) {
        break missingId;
      }

      id = R.id.iv_message_boom_end_header1;
      ShapeableImageView ivMessageBoomEndHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBoomEndHeader1 == null) {
        break missingId;
      }

      id = R.id.iv_message_boom_end_header2;
      ShapeableImageView ivMessageBoomEndHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBoomEndHeader2 == null) {
        break missingId;
      }

      id = R.id.iv_message_boom_end_header3;
      ShapeableImageView ivMessageBoomEndHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBoomEndHeader3 == null) {
        break missingId;
      }

      id = R.id.iv_message_boom_end_header4;
      ShapeableImageView ivMessageBoomEndHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBoomEndHeader4 == null) {
        break missingId;
      }

      id = R.id.iv_message_boom_end_header5;
      ShapeableImageView ivMessageBoomEndHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBoomEndHeader5 == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_end_btn;
      TextView tvMessageBoomEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomEndBtn == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_end_cancel;
      TextView tvMessageBoomEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomEndCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_end_content;
      TextView tvMessageBoomEndContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomEndContent == null) {
        break missingId;
      }

      id = R.id.tv_message_boom_end_title;
      TextView tvMessageBoomEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoomEndTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and ctMessageBoomEnd end up
      // as one instance.
      return new MessageBoomEndBinding((ConstraintLayout) rootView, ctMessageBoomEnd,
          ctMessageBoomEndTop, ivMessageBoomEndHeader1, ivMessageBoomEndHeader2,
          ivMessageBoomEndHeader3, ivMessageBoomEndHeader4, ivMessageBoomEndHeader5,
          tvMessageBoomEndBtn, tvMessageBoomEndCancel, tvMessageBoomEndContent,
          tvMessageBoomEndTitle);
    }
    // Resolves the failed int id to its resource name, so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the decoder's returned string and thrown as a NullPointerException,
    // since a @NonNull field cannot be filled.
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
