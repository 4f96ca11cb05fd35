/*
 * Renders a contact-card message and, for received messages, decides whether the contact value is
 * shown or covered. bindData, onGuideInfoChange and a payload rebind all go through bindContact,
 * which works out a show flag from the ChatMessage in userExtData and its guide list and passes it
 * to updateContactLayout. updateContactLayout chooses the icon, its size and the title and number
 * text, swaps the title and number views against the cover views, and builds the cover text from a
 * word chosen by the sex value in the push payload.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.GuideMsgUtil;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.im.attachment.ContactAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.GuideType;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;

import app.binding.NimContactItemBinding;

import decoding.DecoderHolder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatContactMessageViewHolder extends NormalChatBaseMessageViewHolder {
    /**
     * Set by addViewToMessageContainer, which runs before any bind reads it.
     */
    public NimContactItemBinding viewBinding;

    public ChatContactMessageViewHolder(
            @NonNull ChatBaseMessageViewHolderBinding viewBinding, int viewType) {
        super(viewBinding, viewType);
        // Zeroing both background ids means this message type gets no bubble background from these
        // properties.
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // Passing true attaches the layout directly to the message container.
        viewBinding =
                NimContactItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean messageInfo) {
        super.bindData(message, messageInfo);
        bindContact(message);
    }

    private void bindContact(ChatMessageBean message){
        // A non-ContactAttachment here throws ClassCastException; a null one leaves the views
        // untouched.
        ContactAttachment attachment =
                (ContactAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) return;
        boolean isReceivedMessage = MessageHelper.isReceivedMessage(message);
        // Sent messages, and received ones without a ChatMessage in userExtData, always show the
        // contact.
        if (isReceivedMessage) {
            if(userExtData != null && userExtData instanceof ChatMessage){
                ChatMessage chatMessage = (ChatMessage) userExtData;
                boolean isShowContactInfo = true;
                // Hidden when the contact status is not 1 and the show state is 0; status 0 with
                // state 0 hides, while status 1 shows whatever the state.
                if(chatMessage.getContactMsgStatus() != 1 && attachment.getShowStates() == 0) {
                    isShowContactInfo = false;
                }
                // A Snapchat contact stays hidden while a contact-info guide exists for this message
                if (ContactType.SNAPCHAT.name().equals(attachment.getContactType()) && CollectionUtils2.isNotEmpty(chatMessage.getGiftGuideMsg())){
                    if (GuideMsgUtil.getTypedMessageGuide(message.getMessageData().getMessage(), chatMessage.getGiftGuideMsg(), GuideType.CONTACT_INFO) != null) isShowContactInfo =false;
                }
                updateContactLayout(isShowContactInfo,attachment,message);
            }else {
                updateContactLayout(true,attachment,message);
            }
        } else {
            updateContactLayout(true,attachment,message);
        }
    }

    public final void updateContactLayout(boolean isShow, ContactAttachment attachment, ChatMessageBean message){
        // Snapchat is the default icon, so any type other than PHONE or INSTAGRAM, including an
        // unknown string, gets it.
        int imageId = R.mipmap.icon_contact_snapchat;
        String contactNum = attachment.getNumber();
        String contactTitle = attachment.getContactType();

        // The icon is 24dp square when shown and 18dp when covered.
        int size = DisplayUtils.dpToPx(parent.getContext(),24.0F);
        int sizeHide = DisplayUtils.dpToPx(parent.getContext(),18.0F);
        if (ContactType.PHONE.name().equals(attachment.getContactType())) {
            imageId = R.mipmap.icon_msg_contact_phone;
        }else if(ContactType.INSTAGRAM.name().equals(attachment.getContactType()))
            imageId = R.drawable.icon_ins_black;

        if (isShow) {
            viewBinding.contactImage.getLayoutParams().width = size;
            viewBinding.contactImage.getLayoutParams().height = size;
            if (ContactType.PHONE.name().equals(attachment.getContactType())) {
                // With an area code the number becomes code, space and number, so "+1" and
                // "5551234" give "+1 5551234"; otherwise a fixed prefix is put before the number.
                if (TextUtils.isEmpty(attachment.getAreaCode())) {
                    contactNum = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + attachment.getNumber();
                } else contactNum = attachment.getAreaCode() + " " + attachment.getNumber();
                // Known types get a fixed title; any unmatched type keeps its raw type string as
                // the title.
                contactTitle = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            } else if (ContactType.INSTAGRAM.name().equals(attachment.getContactType()))
                contactTitle = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            else if (ContactType.SNAPCHAT.name().equals(attachment.getContactType()))
                contactTitle = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            else if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(attachment.getContactType()))
                contactTitle = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            else if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(attachment.getContactType()))
                contactTitle = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            viewBinding.contactTitle.setVisibility(View.VISIBLE);
            viewBinding.contactNum.setVisibility(View.VISIBLE);
            viewBinding.contactCover.setVisibility(View.GONE);
            viewBinding.seeContactImage.setVisibility(View.GONE);
        } else{
            // Title and number text are still set below while hidden, so the current values appear
            // if the view is later shown.
            viewBinding.contactImage.getLayoutParams().width = sizeHide;
            viewBinding.contactImage.getLayoutParams().height = sizeHide;
            viewBinding.seeContactImage.setVisibility(View.VISIBLE);
            viewBinding.contactCover.setVisibility(View.VISIBLE);
            viewBinding.contactTitle.setVisibility(View.GONE);
            viewBinding.contactNum.setVisibility(View.GONE);

        }
        viewBinding.contactImage.setImageResource(imageId);
        viewBinding.contactTitle.setText(contactTitle);
        viewBinding.contactNum.setText(contactNum);
        // Default word for the cover text, replaced only when the push payload's sex value equals
        // SexType.MALE's name.
        String sexText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        // Guards against a null message or message data before the payload is read.
        if(message != null && message.getMessageData() != null){
            Map<String, Object> extendData = message.getMessageData().getMessage().getPushPayload();
            if(extendData != null && extendData.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))){
                String sex = (String) extendData.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                if(TextUtils.equals(sex, SexType.MALE.name())){
                    sexText = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        // The chosen word fills the cover text's format pattern.
        viewBinding.contactCover.setText(String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), sexText));
    }

    @Override
    public void onGuideInfoChange(ChatMessageBean messageBean) {
        // Guide data feeds the Snapchat hide rule, so a guide change re-runs bindContact.
        super.onGuideInfoChange(messageBean);
        bindContact(messageBean);
    }

    @Override
    public void onMessageBackgroundConfig(ChatMessageBean message) {
        super.onMessageBackgroundConfig(message);
    }

    @Override
    public void bindData(ChatMessageBean message, int position, @NonNull List<?> payloads) {
        // Only the first payload is checked, and the contact rebinds only when its string form
        // equals the decoded key; any other payload leaves the contact views as they are.
        super.bindData(message, position, payloads);
        if (!payloads.isEmpty()) {
            Object o = payloads.get(0);
            if (TextUtils.equals(o.toString(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                bindContact(message);
            }
        }
    }
}
