/*
 * Renders a challenge-style marketing message as a centered card with no avatars, status or bubble
 * background. The constructor clears the bubble backgrounds, addViewToMessageContainer inflates
 * the card into the base container, and bindData fills the title, image and optional challenge
 * text from the message attachment. Tapping the image opens a one-image preview. Once laid out,
 * the challenge text is re-anchored beside or below its icon depending on its line count. bindData
 * relies on challengeBinding having been set by addViewToMessageContainer first.
 */
package com.calvodor.nayo.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.im.attachment.VipMarketingChallengeAttachment;
import com.calvodor.nayo.lib.util.DisplayUtils;

import image.ImageLoader;

import listener.SingleClickListener;

import app.binding.VipMarketingMsgBinding;

import app.preview.PreviewActivity2;

import java.util.Collections;

public class ChatVipMarketingChallengeViewHolder extends NormalChatBaseMessageViewHolder {

   /**
    * Assigned only in addViewToMessageContainer; bindData and its posted runnable read it, so
    * inflation must happen before any binding.
    */
   public VipMarketingMsgBinding challengeBinding;

   public ChatVipMarketingChallengeViewHolder(
           @NonNull ChatBaseMessageViewHolderBinding parent, int viewType) {
      super(parent, viewType);
      // Zero for both incoming and outgoing messages, so the card draws without the usual bubble
      // background on either side.
      properties.receiveMessageBgRes = 0;
      properties.selfMessageBgRes = 0;
   }

   @Override
   public void addViewToMessageContainer() {
      // Passing true attaches the inflated card as a child of the base message container, so no
      // separate addView call is needed.
      challengeBinding =
              VipMarketingMsgBinding.inflate(
                      LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
   }

   @Override
   public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
      // The base binding runs first, then the card content is filled on top of it.
      super.bindData(message, lastMessage);
      final VipMarketingChallengeAttachment attachment =
              (VipMarketingChallengeAttachment) A1B.xQz1aBf8ZkLm(message);
      // Without an attachment, none of the card views are touched.
      if (attachment == null) {
         return;
      }
      challengeBinding.msgTitle.setText(attachment.getTitle());
      ImageLoader.load(challengeBinding.msgPhoto, attachment.getImages(), 0, 0);
      String challengeContent = attachment.getChallengeContent();
      // TextUtils.isEmpty is true for both null and "", so either one hides the whole challenge
      // block.
      challengeBinding.challengeContainer.setVisibility(
              TextUtils.isEmpty(challengeContent) ? View.GONE : View.VISIBLE);
      challengeBinding.msgPhoto.setOnClickListener(
              new SingleClickListener(800L) {
                 @Override
                 public void onSingleClick(View v) {
                    // The preview gets a one-element list holding the same image string as the
                    // thumbnail and opens at index 0.
                    PreviewActivity2.startWithUrls(
                            challengeBinding.msgPhoto.getContext(),
                            Collections.singletonList(attachment.getImages()),
                            0);
                 }
              });
      // This check comes after the click listener is set, so the photo stays tappable even when
      // there is no challenge text.
      if (TextUtils.isEmpty(challengeContent)) {
         return;
      }
      challengeBinding.descContent.setText(challengeContent);
      // Once laid out, put the text beside the icon if it fits on one line, otherwise below it.
      challengeBinding.challengeContainer.post(
              () -> {
                 //noinspection ConstantConditions
                 boolean isSingleLine =
                         challengeBinding.descContent.getLayout().getLineCount() == 1;
                 // The TextView's Layout exists only after measurement, which is why this runs in
                 // a posted runnable; the inspection suppression above covers the getLayout()
                 // call.
                 ConstraintLayout.LayoutParams descContentLp =
                         (ConstraintLayout.LayoutParams) challengeBinding.descContent.getLayoutParams();
                 ConstraintLayout.LayoutParams challengeIconLp =
                         (ConstraintLayout.LayoutParams) challengeBinding.challengeIcon.getLayoutParams();
                 Context context = challengeBinding.challengeContainer.getContext();
                 // If the container has no context, the runnable returns and no constraints
                 // change.
                 if (context == null) {
                    return;
                 }
                 // The 4 dp gap is the left margin in the single-line case and the top margin in
                 // the multi-line case.
                 int margin = DisplayUtils.dpToPx(context, 4.0F);
                 if (isSingleLine) {
                    // -1 clears a constraint. Each branch clears every constraint the other branch
                    // sets, so a recycled holder never mixes the two arrangements.
                    descContentLp.startToStart = -1;
                    descContentLp.startToEnd = challengeBinding.challengeIcon.getId();
                    descContentLp.topToTop = challengeBinding.challengeIcon.getId();
                    descContentLp.bottomToBottom = challengeBinding.challengeIcon.getId();
                    descContentLp.leftMargin = margin;
                    descContentLp.topMargin = 0;
                    descContentLp.topToBottom = -1;

                    // In the single-line case the icon and text share a row, so the icon is no
                    // longer chained above the text.
                    challengeIconLp.bottomToTop = -1;
                 } else {
                    // In the multi-line case the text is aligned to the icon's start edge and
                    // placed under it.
                    descContentLp.startToStart = challengeBinding.challengeIcon.getId();
                    descContentLp.topToTop = -1;
                    descContentLp.bottomToBottom = -1;
                    descContentLp.startToEnd = -1;
                    descContentLp.topToBottom = challengeBinding.challengeIcon.getId();
                    descContentLp.topMargin = margin;
                    descContentLp.leftMargin = 0;

                    // Chains the icon above the text, pairing with the topToBottom constraint set
                    // on the text.
                    challengeIconLp.bottomToTop = challengeBinding.descContent.getId();
                 }
                 // Setting the params again requests a new layout, so the changed constraints take
                 // effect.
                 challengeBinding.descContent.setLayoutParams(descContentLp);
                 challengeBinding.challengeIcon.setLayoutParams(challengeIconLp);
                 // The text is made visible only after its constraints have been set.
                 challengeBinding.descContent.setVisibility(View.VISIBLE);
              });
   }

   @Override
   public void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
      super.onCommonViewVisibleConfig(messageBean);
      // Hides both avatars and the send status after the base visibility rules run, so the card
      // appears the same for either sender.
      baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
      baseViewBinding.myAvatar.setVisibility(View.GONE);
      baseViewBinding.messageStatus.setVisibility(View.GONE);
   }

   @Override
   public void onLayoutConfig(ChatMessageBean messageBean) {
      // Does not call super. Instead it sets a 0.5 horizontal bias on the container and the top
      // and bottom groups, centering them whatever the sender.
      ConstraintLayout.LayoutParams layoutParamsContainer =
              (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
      ConstraintLayout.LayoutParams layoutParamsTop =
              (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
      ConstraintLayout.LayoutParams layoutParamsBottom =
              (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
      layoutParamsContainer.horizontalBias = 0.5f;
      layoutParamsTop.horizontalBias = 0.5f;
      layoutParamsBottom.horizontalBias = 0.5f;
   }
}
