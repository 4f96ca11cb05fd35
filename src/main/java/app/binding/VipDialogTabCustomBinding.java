/*
 * Holds typed references to the views of view_vip_dialog_tab_custom, whose root is a CardView.
 * inflate builds the tree, and bind finds three descendants by id before building the holder:
 * cl_tab_info, then iv_tag, then tv_tab_name. A missing view stops binding with an exception that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VipDialogTabCustomBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clTabInfo;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTabName;

  public VipDialogTabCustomBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTabInfo,
      @NonNull ImageView ivTag, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.clTabInfo = clTabInfo;
    this.ivTag = ivTag;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Root view with its concrete type.
  @NonNull
  public CardView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, is the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_vip_dialog_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogTabCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // The root is not cast until the holder is built. All three lookups run before a root that
      // is not a CardView throws ClassCastException.
      id = R.id.cl_tab_info;
      ConstraintLayout clTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTabInfo == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new VipDialogTabCustomBinding((CardView) rootView, clTabInfo, ivTag, tvTabName);
    }
    // If cl_tab_info is present and iv_tag is absent, the break leaves id at R.id.iv_tag.
    // getResourceName turns it into the package:id/iv_tag name, which is appended to the text from
    // DecoderHolder.Messages.decode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
