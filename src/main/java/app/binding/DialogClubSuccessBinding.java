/*
 * Gives typed field access to the ten views of the dialog_club_success layout and to its
 * ConstraintLayout root. inflate inflates the layout, adds it to a parent if asked, and hands the
 * root to bind. bind looks up each id in order and builds the binding only if all of them are
 * present. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogClubSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRights1;

  @NonNull
  public final TextView tvRights2;

  @NonNull
  public final TextView tvRights3;

  @NonNull
  public final TextView tvRights4;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters ll1 and ll2 land in llFirst and llSecond; bind fills them from the ids ll1 and
   * ll2, so here the field names differ from the layout ids.
   */
  public DialogClubSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull TextView tvAction,
      @NonNull TextView tvContent, @NonNull TextView tvRights1, @NonNull TextView tvRights2,
      @NonNull TextView tvRights3, @NonNull TextView tvRights4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llFirst = ll1;
    this.llSecond = ll2;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvRights1 = tvRights1;
    this.tvRights2 = tvRights2;
    this.tvRights3 = tvRights3;
    this.tvRights4 = tvRights4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogClubSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; the manual addView below keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_club_success, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order matters only for the error: if iv_close and tv_title were both absent, the message
      // would name iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_rights1;
      TextView tvRights1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRights1 == null) {
        break missingId;
      }

      id = R.id.tv_rights2;
      TextView tvRights2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRights2 == null) {
        break missingId;
      }

      id = R.id.tv_rights3;
      TextView tvRights3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRights3 == null) {
        break missingId;
      }

      id = R.id.tv_rights4;
      TextView tvRights4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRights4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogClubSuccessBinding((ConstraintLayout) rootView, ivClose, llFirst, llSecond,
          tvAction, tvContent, tvRights1, tvRights2, tvRights3, tvRights4, tvTitle);
    }
    // The id left by the break is turned into its full resource name to say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
