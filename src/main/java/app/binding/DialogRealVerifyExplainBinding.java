/*
 * Binds the views of the dialog_real_verify_explain_layout resource to typed fields: a content
 * container, a shaped head image and four text views. inflate creates the tree and passes its root
 * to bind. bind looks up each required child, stops at the first one that is absent, and otherwise
 * builds the binding. The root view is stored twice, as rootView and as ctPopMsgBoomReplayContent.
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

public final class DialogRealVerifyExplainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This holds the root view itself, assigned by a cast in bind, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout ctPopMsgBoomReplayContent;

  @NonNull
  public final ShapeableImageView ivRealPopHead;

  @NonNull
  public final TextView tvRealPopHeadBtn;

  @NonNull
  public final TextView tvRealPopHeadContent;

  @NonNull
  public final TextView tvRealPopHeadTitle;

  @NonNull
  public final TextView tvRealPopHeadVerify;

  /**
   * The constructor only stores its arguments. Callers that build a binding directly must pass the
   * root in both root slots to match what bind produces.
   */
  public DialogRealVerifyExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout ctPopMsgBoomReplayContent,
      @NonNull ShapeableImageView ivRealPopHead, @NonNull TextView tvRealPopHeadBtn,
      @NonNull TextView tvRealPopHeadContent, @NonNull TextView tvRealPopHeadTitle,
      @NonNull TextView tvRealPopHeadVerify) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ctPopMsgBoomReplayContent = ctPopMsgBoomReplayContent;
    this.ivRealPopHead = ivRealPopHead;
    this.tvRealPopHeadBtn = tvRealPopHeadBtn;
    this.tvRealPopHeadContent = tvRealPopHeadContent;
    this.tvRealPopHeadTitle = tvRealPopHeadTitle;
    this.tvRealPopHeadVerify = tvRealPopHeadVerify;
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
  public static DialogRealVerifyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealVerifyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name keeps its _layout suffix, which the class name drops. When looking for the
    // XML, search under the resource name.
    View root = inflater.inflate(R.layout.dialog_real_verify_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealVerifyExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // clContent is checked first, before the root is cast, so a missing clContent is reported by
      // name even if the root has the wrong type.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. That
      // failure is separate from the missing-view path.
      ConstraintLayout ctPopMsgBoomReplayContent = (ConstraintLayout) rootView;

      id = R.id.iv_real_pop_head;
      ShapeableImageView ivRealPopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPopHead == null) {
        break missingId;
      }

      id = R.id.tv_real_pop_head_btn;
      TextView tvRealPopHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPopHeadBtn == null) {
        break missingId;
      }

      id = R.id.tv_real_pop_head_content;
      TextView tvRealPopHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPopHeadContent == null) {
        break missingId;
      }

      id = R.id.tv_real_pop_head_title;
      TextView tvRealPopHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPopHeadTitle == null) {
        break missingId;
      }

      // This is the last check. Control reaches the constructor call only when the container and
      // all four text views and the image were found.
      id = R.id.tv_real_pop_head_verify;
      TextView tvRealPopHeadVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPopHeadVerify == null) {
        break missingId;
      }

      return new DialogRealVerifyExplainBinding((ConstraintLayout) rootView, clContent,
          ctPopMsgBoomReplayContent, ivRealPopHead, tvRealPopHeadBtn, tvRealPopHeadContent,
          tvRealPopHeadTitle, tvRealPopHeadVerify);
    }
    // id is left at the failed lookup, so the message names that view. If tv_real_pop_head_title
    // is missing, the message ends with its resource name and tv_real_pop_head_verify is never
    // looked up.
    String missingId = util.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
