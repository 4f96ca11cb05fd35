/*
 * Renders video messages through the chat kit's video holder, with the same lock overlay as image
 * messages plus cover handling. bindData shows the overlay and its price-based icon when the
 * remote extension holds the marker value. load chooses how the thumbnail is drawn. For received
 * messages with ChatMessage data, a video entry's cover decides first, then the first video quick
 * action's status. Other messages fall back to the extension marker to force blur.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatVideoMessageViewHolder;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.model.BusyStatusBean;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.PaidPicHelper;

import image.ImageLoader;
import decoding.StringDecoder;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class ChatNormalVideoViewHolder extends ChatVideoMessageViewHolder {

    public ChatNormalVideoViewHolder(
            @NonNull ChatBaseMessageViewHolderBinding parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * Predicate for firstOrNull; it is true when the action's type equals the name of the video
     * constant.
     */
    public static Boolean isVideoMessage(QuickAction e) {
        return TextUtils.equals(e.getType(), QuickAction.Type.video.name());
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);

        // Show the lock overlay when the remote extension flags this message
        Map<String, Object> localExtension =
                message.getMessageData().getMessage().getRemoteExtension();
        // Hidden before the check, so a reused holder does not keep an earlier message's overlay.
        binding.lockLayout.setVisibility(View.GONE);
        if (localExtension != null) {
            byte[] bytesp41 = {};
            byte[] bytesp4 = {};
            StringDecoder decoder = codec.DecoderHolder.Messages;
            Object temp =
                    localExtension.get(decoder.decode(bytesp41, bytesp4));

            // The marker, decoded from the first array paired with itself, must equal the value
            // stored under the decoded key. A missing entry fails the test.
            if (decoder.decode(bytesp41, bytesp41).equals(temp)) {
                binding.lockLayout.setVisibility(View.VISIBLE);

                byte[] bytesp11 = {};
                byte[] bytesp1 = {};
                // An absent price key yields an empty string for the icon lookup.
                String localPriceStr =
                        localExtension.containsKey(decoder.decode(bytesp11, bytesp1))
                        ? String.valueOf(
                        localExtension.get(decoder.decode(bytesp11, bytesp11)))
                        : "";
               // Without ChatMessage data or a burn list, the overlay is shown but its icon is not
               // reloaded.
               if(userExtData instanceof ChatMessage && ((ChatMessage) userExtData).getBurnDto()!=null){
                   ChatMessage chatMessage = (ChatMessage) userExtData;
                   BusyStatusBean bean = PaidPicHelper.findAfter(localPriceStr, chatMessage.getBurnDto());
                   String lockIcon = "";
                   // A null lookup result still hands an empty icon URL to the loader.
                   if (bean != null) {
                       bean.getTitle();
                       lockIcon = bean.getIcon();
                   }
                   ImageLoader.display(binding.lockIcon,lockIcon,0,0);

               }
            }
        }
    }

    @Override
    public void load(ChatMessageBean message, boolean isBlurMode) {
        Map<String, Object> localExtension =
                message.getMessageData().getMessage().getRemoteExtension();
        // Reset before any branch, so only the quick-action lock below can show the badge.
        baseViewBinding.ivMessageLocked.setVisibility(View.GONE);
        if (MessageHelper.isReceivedMessage(message) && (userExtData instanceof ChatMessage)) {
            // A video entry decides on its own and always returns. An empty cover loads blurred
            // through the base holder, while a cover URL is drawn straight into the thumbnail and
            // the base load is skipped.
            if (((ChatMessage) userExtData).getVideoMsg() != null) {
                String coverUrl = ((ChatMessage) userExtData).getVideoMsg().getConverUrl();
                if (TextUtils.isEmpty(coverUrl)) {
                    isBlurMode = true;
                    super.load(message, isBlurMode);
                } else {
                    ImageLoader.display(binding.thumbnail, coverUrl, 0, 0);
                }
                return;
            }

            // The quick-action list may be null here, so it is checked before the search.
            QuickAction quickAction = ((ChatMessage) userExtData).getQuickActionsObj() == null ? null
                    : CollectionsKt.firstOrNull(((ChatMessage) userExtData).getQuickActionsObj(), ChatNormalVideoViewHolder::isVideoMessage);
            // Any status other than enable, null included, locks and blurs; otherwise the caller's
            // blur flag is kept.
            if (quickAction != null && quickAction.getStatus() != QuickAction.Status.enable) {
                baseViewBinding.ivMessageLocked.setVisibility(View.VISIBLE);
                isBlurMode = true;
                super.load(message, isBlurMode);
                return;
            }
            super.load(message, isBlurMode);
            return;
        }
        // Reached only for sent messages or received ones without ChatMessage data. The marker can
        // only switch blur on, never off.
        if (localExtension != null) {
            byte[] bytesp41 = {};
            byte[] bytesp4 = {};
            StringDecoder decoder = codec.DecoderHolder.Messages;
            Object temp =
                    localExtension.get(decoder.decode(bytesp41, bytesp4));
            if (decoder.decode(bytesp41, bytesp41).equals(temp)) {
                isBlurMode = true;
            }
        }

        super.load(message, isBlurMode);
    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        // Uses the app's shared quick emoji items instead of the kit's.
        return AppUtils.getQuickEmojiItems();
    }
}
