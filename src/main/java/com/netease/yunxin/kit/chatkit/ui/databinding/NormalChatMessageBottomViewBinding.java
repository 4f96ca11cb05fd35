/*
 * Binds the chat input area's layout to typed fields, so callers reach its views without repeated
 * id lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * view to bind directly. bind fetches sixteen child views in a fixed order and treats the root
 * view itself as the input root. It builds the binding only when every lookup succeeds; otherwise
 * it throws an exception naming the first absent id. After construction the binding just holds the
 * view references and never reassigns them.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

import emoji.ChatMessageEmojiView;

import record.ChatMessageRecordView;

import widget.TouchRecyclerView;

public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding contract uses.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchRecyclerView chatMessageActionContainer;

  @NonNull
  public final ViewPager2 chatMessageActionsPanel;

  @NonNull
  public final ChatMessageEmojiView chatMessageEmojiView;

  @NonNull
  public final LinearLayoutCompat chatMessageInputBarLayout;

  @NonNull
  public final FrameLayout chatMessageInputContainer;

  @NonNull
  public final AppCompatEditText chatMessageInputEt;

  @NonNull
  public final RoundFrameLayout chatMessageInputLayout;

  @NonNull
  public final FrameLayout chatMessageInputLeftContainer;

  @NonNull
  public final LinearLayout chatMessageInputRightContainer;

  /**
   * Not a child lookup: bind assigns the root view here, so this field and rootView are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout chatMessageInputRoot;

  @NonNull
  public final ChatMessageRecordView chatMessageRecordView;

  @NonNull
  public final TextView chatMessageVoiceInTip;

  @NonNull
  public final AppCompatImageView ivReplyClose;

  @NonNull
  public final ConstraintLayout llyReply;

  @NonNull
  public final ImageView tvBoxTask;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  @NonNull
  public final AppCompatTextView tvReplyUser;

  private NormalChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchRecyclerView chatMessageActionContainer,
      @NonNull ViewPager2 chatMessageActionsPanel,
      @NonNull ChatMessageEmojiView chatMessageEmojiView,
      @NonNull LinearLayoutCompat chatMessageInputBarLayout,
      @NonNull FrameLayout chatMessageInputContainer, @NonNull AppCompatEditText chatMessageInputEt,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull FrameLayout chatMessageInputLeftContainer,
      @NonNull LinearLayout chatMessageInputRightContainer,
      @NonNull ConstraintLayout chatMessageInputRoot,
      @NonNull ChatMessageRecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull AppCompatImageView ivReplyClose,
      @NonNull ConstraintLayout llyReply, @NonNull ImageView tvBoxTask,
      @NonNull AppCompatTextView tvReplyContent, @NonNull AppCompatTextView tvReplyUser) {
    this.rootView = rootView;
    this.chatMessageActionContainer = chatMessageActionContainer;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputBarLayout = chatMessageInputBarLayout;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputLeftContainer = chatMessageInputLeftContainer;
    this.chatMessageInputRightContainer = chatMessageInputRightContainer;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.tvBoxTask = tvBoxTask;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyUser = tvReplyUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated top-level ConstraintLayout, the same object held in
    // chatMessageInputRoot.
    return rootView;
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater apply the parent's
    // layout params to the root. It also keeps the return value as the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. A failed lookup leaves it at the failing id, which the
    // error message after the block reads.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it. So the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.chat_message_action_container;
      // findChildViewById searches the views under rootView and yields null if the id is absent.
      // The order of checks decides which id gets reported. For example, if both the emoji view
      // and the record view are missing, the message names chat_message_emoji_view, because it is
      // checked third.
      TouchRecyclerView chatMessageActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      ChatMessageEmojiView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_bar_layout;
      LinearLayoutCompat chatMessageInputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      AppCompatEditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_left_container;
      FrameLayout chatMessageInputLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLeftContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_right_container;
      LinearLayout chatMessageInputRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputRightContainer == null) {
        break missingId;
      }

      // The root itself serves as the input root. This cast throws ClassCastException if the view
      // is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      ChatMessageRecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      AppCompatImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.llyReply;
      ConstraintLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tv_box_task;
      ImageView tvBoxTask = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTask == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      AppCompatTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyUser;
      AppCompatTextView tvReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUser == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again for rootView,
      // giving the same object as chatMessageInputRoot.
      return new NormalChatMessageBottomViewBinding((ConstraintLayout) rootView,
          chatMessageActionContainer, chatMessageActionsPanel, chatMessageEmojiView,
          chatMessageInputBarLayout, chatMessageInputContainer, chatMessageInputEt,
          chatMessageInputLayout, chatMessageInputLeftContainer, chatMessageInputRightContainer,
          chatMessageInputRoot, chatMessageRecordView, chatMessageVoiceInTip, ivReplyClose,
          llyReply, tvBoxTask, tvReplyContent, tvReplyUser);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
