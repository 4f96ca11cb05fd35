/*
 * Gives typed access to the views of recent_chat_system_layout, whose root is a LinearLayout: two
 * container layouts, two ShapeableImageViews, an ImageView and two TextViews. Every one of these
 * seven children is found by id in bind, which stops at the first absent one and throws with its
 * resource name. Both inflate overloads end in bind, so a binding built through them has found all
 * seven children, and unlike some bindings no field here is the root reached under a second name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RecentChatSystemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctChatsRecentContact;

  @NonNull
  public final ShapeableImageView ivChatsRecentContactHead;

  @NonNull
  public final ImageView ivChatsRecentContactLabel;

  @NonNull
  public final ShapeableImageView ivChatsRecentContactRed;

  @NonNull
  public final RelativeLayout rlChatsRecentContactHead;

  @NonNull
  public final TextView tvChatsRecentContactDes;

  @NonNull
  public final TextView tvChatsRecentContactTitle;

  /**
   * The constructor stores its arguments unchecked; only bind checks them, and bind passes the
   * root cast to LinearLayout.
   */
  public RecentChatSystemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctChatsRecentContact,
      @NonNull ShapeableImageView ivChatsRecentContactHead,
      @NonNull ImageView ivChatsRecentContactLabel,
      @NonNull ShapeableImageView ivChatsRecentContactRed,
      @NonNull RelativeLayout rlChatsRecentContactHead, @NonNull TextView tvChatsRecentContactDes,
      @NonNull TextView tvChatsRecentContactTitle) {
    this.rootView = rootView;
    this.ctChatsRecentContact = ctChatsRecentContact;
    this.ivChatsRecentContactHead = ivChatsRecentContactHead;
    this.ivChatsRecentContactLabel = ivChatsRecentContactLabel;
    this.ivChatsRecentContactRed = ivChatsRecentContactRed;
    this.rlChatsRecentContactHead = rlChatsRecentContactHead;
    this.tvChatsRecentContactDes = tvChatsRecentContactDes;
    this.tvChatsRecentContactTitle = tvChatsRecentContactTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout parameters; the addView
    // call attaches when asked and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.recent_chat_system_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentChatSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one; whichever view is first absent
      // is the only one reported, because the break skips every later search.
      id = R.id.ct_chats_recent_contact;
      // The containers are searched for by id like the other views, so a layout that leaves out
      // either container is rejected just as one missing a text or image view would be.
      ConstraintLayout ctChatsRecentContact = ViewBindings.findChildViewById(rootView, id);
      if (ctChatsRecentContact == null) {
        break missingId;
      }

      id = R.id.iv_chats_recent_contact_head;
      ShapeableImageView ivChatsRecentContactHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsRecentContactHead == null) {
        break missingId;
      }

      id = R.id.iv_chats_recent_contact_label;
      ImageView ivChatsRecentContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsRecentContactLabel == null) {
        break missingId;
      }

      id = R.id.iv_chats_recent_contact_red;
      ShapeableImageView ivChatsRecentContactRed = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsRecentContactRed == null) {
        break missingId;
      }

      id = R.id.rl_chats_recent_contact_head;
      RelativeLayout rlChatsRecentContactHead = ViewBindings.findChildViewById(rootView, id);
      if (rlChatsRecentContactHead == null) {
        break missingId;
      }

      id = R.id.tv_chats_recent_contact_des;
      TextView tvChatsRecentContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsRecentContactDes == null) {
        break missingId;
      }

      id = R.id.tv_chats_recent_contact_title;
      TextView tvChatsRecentContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsRecentContactTitle == null) {
        break missingId;
      }

      // The cast makes the root type a precondition: a layout whose root is not a LinearLayout
      // fails here with ClassCastException even when all children were found.
      return new RecentChatSystemBinding((LinearLayout) rootView, ctChatsRecentContact,
          ivChatsRecentContactHead, ivChatsRecentContactLabel, ivChatsRecentContactRed,
          rlChatsRecentContactHead, tvChatsRecentContactDes, tvChatsRecentContactTitle);
    }
    // The break leaves id on the failing lookup; its resource name is appended to the result of
    // DecoderHolder.INSTANCE.decode and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(bs, new byte[]{}).concat(missingId));
  }

  /**
   * Returns the same object as getRoot, already typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
