/*
 * Gives typed access to the dialog_chat_guide_d layout: its title, sub-content text, list, close
 * icon and action button. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by id and builds the binding, which callers then read through the
 * public final fields or getRoot. If any of these ids is missing from the layout, bind throws
 * instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class DialogChatGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: actionButton is btn_action, closeIcon is iv_close,
   * list is rv_list, subContent is tv_sub_content and title is tv_title.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView title;

  public DialogChatGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvList, @NonNull TextView tvSubContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = btnAction;
    this.closeIcon = ivClose;
    this.list = rvList;
    this.subContent = tvSubContent;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so parent only supplies layout params. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_guide_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and the first one absent decides the error: if iv_close and
      // tv_title are both missing, iv_close is reported.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogChatGuideBinding((ConstraintLayout) rootView, btnAction, ivClose, rvList,
          tvSubContent, tvTitle);
    }
    // getResourceName gives the full name, such as package:id/iv_close, so the thrown message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
