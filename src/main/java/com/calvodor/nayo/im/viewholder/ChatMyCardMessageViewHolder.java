/*
 * Shows a contact-card message: a cover image above a list of shared contacts whose values can be
 * hidden. bindData reads the MyCardAttachment, builds a fresh ContactCardAdapter for its contact
 * list and shows a count badge when more than one photo is attached. It then calls showCardImage,
 * which chooses between a clear image with visible contact text and a blurred image with covered
 * text. The adapter's showText flag, set through setShowText, drives each row's cover and content
 * visibility. Clicks on rows or on the image are forwarded to the chat kit's itemClickListener.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.NimMyCardItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.PhoneContactInfo;

import decoding.DecoderHolder;
import image.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatMyCardMessageViewHolder extends NormalChatBaseMessageViewHolder {

    public NimMyCardItemBinding binding;

    public ContactCardAdapter adapter;

    public ChatMyCardMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
        // Both bubble background resource ids are set to 0 in the constructor, before any bindData
        // call.
        this.properties.receiveMessageBgRes = 0;
        this.properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        binding = NimMyCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), this.getMessageContainer(), true);
    }

    @Override
    public void bindData(
            ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        MyCardAttachment attachment = (MyCardAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            // With no attachment the method returns early, leaving the adapter, badge and image
            // from whatever message the holder showed before.
            return;
        }
        List<PhoneContactInfo> list = attachment.getContactInfos();
        boolean isReceivedMessage = MessageHelper.isReceivedMessage(message);
        // A new layout manager and adapter are created on each bind that gets past the null check,
        // so adapter matches the current message; showCardImage below depends on adapter being
        // assigned here first.
        binding.cardList.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        adapter = new ContactCardAdapter(list, isReceivedMessage);
        binding.cardList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position here is the row index inside the card list, while the image click
                // further down passes the holder's own position field.
                if (itemClickListener != null) {
                    itemClickListener.onMessageClick(view, position, currentMessage);

                }
            }
        });
        // The badge shows only when photoNum is above 1: a count of 3 displays "3", while 0 or 1
        // hides the container.
        if (attachment.getPhotoNum() > 1) {
            binding.cardNumber.setText(attachment.getPhotoNum() + "");
            binding.cardContainer.setVisibility(View.VISIBLE);
        } else {
            binding.cardContainer.setVisibility(View.GONE);
        }
        if (isReceivedMessage) {
            //接收消息
            if (userExtData != null && userExtData instanceof ChatMessage) {

                // For a received message with ChatMessage extra data, content is revealed when
                // showStates is non-zero or contactMsgStatus equals 1; for example showStates 0
                // with status 0 blurs the image and covers the text. Received messages without
                // ChatMessage data are shown in the clear.
                showCardImage(attachment, attachment.getShowStates() != 0 || ((ChatMessage) userExtData).getContactMsgStatus() == 1);
            } else {
                showCardImage(attachment, true);
            }

        } else {
            //发送消息
            showCardImage(attachment, true);
        }

        binding.cardImage.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onMessageClick(view, position, currentMessage);
            }
        });
    }


    /**
     * Must run after adapter is assigned in bindData, since setShowText refreshes every row
     * through notifyDataSetChanged.
     */
    public void showCardImage(MyCardAttachment attachment, boolean show){
        adapter.setShowText(show);
        if (show) {
            ImageLoader.load(binding.cardImage, attachment.getImg(),0,0);
        }else {
            // Hidden cards load the same image through a BlurTransformation with radius 25 and
            // sampling 5.
            ImageLoader.loadTransformed(binding.cardImage, attachment.getImg(), new BlurTransformation(25,5 ));
        }
   }


    /**
     * Row adapter for the contacts of one card; isReceivedMessage picks the placeholder for a
     * missing number, and showText picks between the cover and the content text.
     */
    public static class ContactCardAdapter extends BaseQuickAdapter<PhoneContactInfo, BaseViewHolder> {

        public ContactCardAdapter(@Nullable List<PhoneContactInfo> data, boolean isReceivedMessage) {
            super(R.layout.nim_item_my_card, data);
            this.isReceivedMessage = isReceivedMessage;
        }

        public boolean isReceivedMessage = false;

        public boolean showText = false;

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, PhoneContactInfo bean) {
            ImageView iv = baseViewHolder.getView(R.id.iv_item_my_card);
            TextView tvContent = baseViewHolder.getView(R.id.tv_item_my_card_content);
            TextView tvTitle = baseViewHolder.getView(R.id.tv_item_my_card_title);
            ImageView cover = baseViewHolder.getView(R.id.iv_item_my_card_cover);
            // Contact type strings are compared with enum names for phone, Instagram and Snapchat,
            // and with decoded strings for two further types; any other type gets the Snapchat
            // icon and no title is set for it.
            if (ContactType.PHONE.name().equals(bean.getContactType())) {
                iv.setImageResource(R.mipmap.icon_msg_contact_phone);
                tvTitle.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else if (ContactType.INSTAGRAM.name().equals(bean.getContactType())) {
                iv.setImageResource(R.drawable.icon_ins_black);
                tvTitle.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else if (ContactType.SNAPCHAT.name().equals(bean.getContactType())) {
                iv.setImageResource(R.mipmap.icon_contact_snapchat);
                tvTitle.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }else if (DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}).equals(bean.getContactType())) {
                iv.setImageResource(R.mipmap.icon_contact_snapchat);
                tvTitle.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }else if (DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}).equals(bean.getContactType())) {
                    iv.setImageResource(R.mipmap.icon_contact_snapchat);
                tvTitle.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            } else {
                iv.setImageResource(R.mipmap.icon_contact_snapchat);
            }
            // A null or empty number shows the no_added string to the receiver and a decoded
            // placeholder to the sender, both in gray; rows that have a number set no color here.
            if (TextUtils.isEmpty(bean.getNumber())) {
                if (isReceivedMessage) {
                    tvContent.setText(getContext().getResources().getString(R.string.no_added));
                    tvContent.setTextColor(getContext().getResources().getColor(R.color.theme_gray6));
                } else {
                    tvContent.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    tvContent.setTextColor(getContext().getResources().getColor(R.color.theme_gray6));
                }
            } else {
                if (ContactType.PHONE.name().equals(bean.getContactType())) {
                    // Phone rows get a prefix: the area code plus a space when one exists, so area
                    // code "+1" and number "5551234" show "+1 5551234"; without an area code a
                    // decoded default prefix is used.
                    String countryCode = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                    if (!TextUtils.isEmpty(bean.getAreaCode())) {
                        countryCode = bean.getAreaCode() + " ";
                    }
                    tvContent.setText(countryCode + bean.getNumber());
                } else {
                    tvContent.setText(bean.getNumber());
                }

            }
            if (showText) {
                cover.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                cover.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden content's space in the row layout.
                tvContent.setVisibility(View.INVISIBLE);

            }
        }

        public void setShowText(boolean showText) {
            this.showText = showText;
            // Rebinding every row makes the cover state change for the whole card at once.
            this.notifyDataSetChanged();
        }
    }
}
