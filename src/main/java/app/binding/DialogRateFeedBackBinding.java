/*
 * Gives typed access to the views of the dialog_rate_feed_back layout. inflate builds the tree and
 * passes its root to bind. bind resolves seven required children by id, in the order the fields
 * are declared, and builds an immutable instance from them. Here the container field is a real
 * child looked up by id, so only rootView refers to the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogRateFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id as a descendant of rootView, so it is a distinct view from the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etFeedContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubmit;

  public DialogRateFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etFeedContent,
      @NonNull TextView tvCancel, @NonNull TextView tvContentCount, @NonNull TextView tvFeedTitle,
      @NonNull TextView tvSubContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etFeedContent = etFeedContent;
    this.tvCancel = tvCancel;
    this.tvContentCount = tvContentCount;
    this.tvFeedTitle = tvFeedTitle;
    this.tvSubContent = tvSubContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogRateFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_rate_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id on the first child not found, and
    // later children are never searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_feed_content;
      // The generic lookup casts to the variable's type, so if et_feed_content were not an
      // EditText this line would throw ClassCastException rather than break.
      EditText etFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_feed_title;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast is unchecked until here: a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children were found.
      return new DialogRateFeedBackBinding((ConstraintLayout) rootView, clContent, etFeedContent,
          tvCancel, tvContentCount, tvFeedTitle, tvSubContent, tvSubmit);
    }
    // Reached only by a break. The message is the decoded prefix followed by the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bytes = {};
    throw new NullPointerException(
        DecoderHolder.Messages.decode(bytes, new byte[]{}).concat(missingId));
  }
}
