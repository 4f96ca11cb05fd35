/*
 * Shows a gift message in chat and, for a received gift, lets the user send a gift back.
 * addViewToMessageContainer picks one of two layouts by message direction and copies its views
 * into the public fields, which bindData then fills from the GiftAttachment: an image with a built
 * fallback URL, a count badge, and name and coin texts chosen by direction. The return button
 * exists only in the received layout; its click runs submitGiftRequest, which builds a form from
 * the current message's attachment plus any stored coordinates and posts it off the main thread,
 * showing loading when the hosting context is an MvpView.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.NimGiftLeftBinding;
import app.binding.NimGiftRightBinding;
import app.http.ApiResponse;
import app.ui.DecodedAppender;

import decoding.StringDecoder;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.factory.A1B;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.im.attachment.GiftAttachment;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.KeyValueStore;

import app.config3.StringTable;

import api.ApiClient;

import image.ImageLoader;

import io.reactivex.rxjava3.schedulers.Schedulers;

import listener.SingleClickListener;

import rx.SchedulerProvider;

import decoding.Messages;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 自定义消息 礼物
 */
public class ChatGiftMessageViewHolder extends NormalChatBaseMessageViewHolder {

    /**
     * These view fields are filled only by addViewToMessageContainer; bindData assumes they are
     * set.
     */
    public ImageView giftImage;
    public TextView nameText;
    public TextView coinText;
    public ViewGroup giftNumLayout;
    public TextView giftNumText;
    /**
     * Stays null for the sent layout, which is what keeps the return listener off sent gifts.
     */
    public View clickView = null;

    public ChatGiftMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding baseBinding, int viewType) {
        super(baseBinding, viewType);
        properties.receiveMessageBgRes = 0;
        properties.selfMessageBgRes = 0;
    }

    @Override
    public void addViewToMessageContainer() {
        // Depends on currentMessage already being set; sent messages inflate NimGiftLeft and
        // received ones NimGiftRight, which alone has the return button.
        if (!MessageHelper.isReceivedMessage(currentMessage)) {
            NimGiftLeftBinding binding = NimGiftLeftBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
            giftImage = binding.ivNimGiftImg;
            nameText = binding.tvNimGiftName;
            coinText = binding.tvNimGiftAmount;
            giftNumLayout = binding.llGiftCount;
            giftNumText = binding.tvGiftCount;
        } else {
            NimGiftRightBinding rightBinding = NimGiftRightBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
            giftImage = rightBinding.ivNimGiftImg;
            nameText = rightBinding.tvNimGiftName;
            coinText = rightBinding.tvNimGiftAmount;
            giftNumLayout = rightBinding.llGiftCount;
            giftNumText = rightBinding.tvGiftCount;
            clickView = rightBinding.tvGiftReturn;
        }
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        GiftAttachment attachment = (GiftAttachment) A1B.xQz1aBf8ZkLm(message);
        if (attachment == null) {
            return;
        }
        StringDecoder decoder = Messages.DECODER;
        StringBuilder urlBuilder = new StringBuilder();
        // The fallback URL starts with decoded text followed by the gift type, and the builder is
        // then finished by DecodedAppender.
        urlBuilder.append(decoder.decode(new byte[]{}, new byte[]{})).append(attachment.getGiftType());
        String defaultUrl = DecodedAppender.appendDecoded(decoder, new byte[]{}, new byte[]{}, urlBuilder);
        // A non-empty URL from the attachment wins; a null or empty one falls back to the built
        // URL.
        String giftImgUrl = !TextUtils.isEmpty(attachment.getGiftImgUrl()) ?
                attachment.getGiftImgUrl() : defaultUrl;
        ImageLoader.loadImage(giftImage, giftImgUrl, 0, 0);
        // The badge shows only for counts above one: a count of 1 stays hidden, a count of 3 shows
        // "3".
        giftNumLayout.setVisibility(View.GONE);
        if (attachment.getGiftNum() > 1) {
            giftNumLayout.setVisibility(View.VISIBLE);
            giftNumText.setText(String.valueOf(attachment.getGiftNum()));
        }
        // Reads currentMessage rather than the message argument, matching the check that chose the
        // layout.
        boolean isReceivedMessage = MessageHelper.isReceivedMessage(this.currentMessage);
        if (isReceivedMessage) {
            nameText.setText(attachment.getToText());
            // For received gifts, a sender coin text equal to a decoded marker is replaced by the
            // plain amount; any other value is shown as is.
            if (attachment.getFromCoinText().equals(decoder.decode(new byte[]{}, new byte[]{}))) {

                coinText.setText(attachment.getAmount());
            } else {

                coinText.setText(attachment.getFromCoinText());
            }
        } else {
            nameText.setText(attachment.getFromText());
            coinText.setText(attachment.getFromCoinText());
        }
        // Attached only when the return button exists and the message was received; each bind sets
        // a fresh listener with a 1200 ms tap guard.
        if (null != clickView && isReceivedMessage) {
            clickView.setOnClickListener(new SingleClickListener(1200L) {
                @Override
                public void onSingleClick(View view) {
                    submitGiftRequest();
                }
            });
        }
    }

    private void submitGiftRequest() {
        // The click can arrive after rebinding, so the message is reread here and checked before
        // use.
        if (currentMessage == null || currentMessage.getMessageData() == null) return;
        IMMessage imMessage = currentMessage.getMessageData().getMessage();

        // instanceof is also false for a null attachment, so this one check covers both cases.
        if (!(imMessage.getAttachment() instanceof GiftAttachment)) return;

        GiftAttachment giftAttachment = (GiftAttachment) imMessage.getAttachment();

        String giftId = giftAttachment.getGiftId();
        // The amount sent back is the attachment's to-amount, not the displayed gift count.
        int num = giftAttachment.getToAmount();
        // The session id of the conversation is sent as the target value.
        String footId = imMessage.getSessionId();

        String coinUsType = CoinUseType.GIFT.name();
        HashMap<String, String> dataMap = new HashMap<>();

        dataMap.put(StringTable.GIFT_ID, giftId);
        StringDecoder decoder = Messages.DECODER;
        // The remaining form keys and one value are decoded at runtime; only the gift id key comes
        // from StringTable.
        dataMap.put(decoder.decode(new byte[]{}, new byte[]{}), coinUsType);
        dataMap.put(decoder.decode(new byte[]{}, new byte[]{}), footId);
        dataMap.put(decoder.decode(new byte[]{}, new byte[]{}), String.valueOf(num));
        dataMap.put(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
        String lng = KeyValueStore.getDefaultInstance().getString(StringTable.SAVED_LNG);
        String lat = KeyValueStore.getDefaultInstance().getString(StringTable.SAVED_LAT);
        // Coordinates are added only when a non-empty value was saved, so the form may carry
        // neither, one or both.
        if (!TextUtils.isEmpty(lng)) dataMap.put(StringTable.LNG, lng);
        if (!TextUtils.isEmpty(lat)) dataMap.put(StringTable.LAT, lat);


        // Loading UI appears only when the context implements MvpView; otherwise a null view goes
        // to the observer.
        MvpView mvpView = null;
        if (parent.getContext() instanceof MvpView) {
            mvpView = (MvpView) parent.getContext();
        }
        if (mvpView != null) {
            mvpView.showLoading();
        }
        RequestBody body = ApiClient.createFormBody(dataMap);
        // The request runs on the IO scheduler and its result comes back on the main thread.
        ApiClient.getDefaultInstance()
                .sendGift(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>(mvpView, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // Success only records a flag that a gift was returned; no view of this
                        // holder changes here.
                        KeyValueStore.getDefaultInstance().putBoolean(StringTable.GIFT_RETURNED, true);
                    }
                });
    }
}
