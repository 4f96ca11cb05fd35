/*
 * Renders image messages through the chat kit's image holder and adds two lock mechanisms on top.
 * bindData shows a lock overlay when the message's remote extension holds the marker value under
 * its key, and picks the overlay icon from the price stored in that extension. load decides
 * whether the image is drawn blurred: for received messages with quick-action data, the first
 * picture action decides, and for other messages the same extension marker decides. The
 * quick-action and icon steps run only when the holder's userExtData is a ChatMessage.
 */
package com.calvodor.nayo.im.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.QuickEmojiActionItem;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatImageMessageViewHolder;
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

public class ChatNormalImageViewHolder extends ChatImageMessageViewHolder {

    public ChatNormalImageViewHolder(@NonNull ChatBaseMessageViewHolderBinding parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * Predicate for firstOrNull; it is true when the action's type equals the name of the picture
     * constant.
     */
    public static Boolean isPictureMessage(QuickAction e) {
        return TextUtils.equals(e.getType(), QuickAction.Type.picture.name());
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        // The base binding runs first, and the overlay is then hidden before the check, so a
        // reused holder never keeps an earlier message's overlay.
        super.bindData(message, lastMessage);

        // Show the lock overlay when the remote extension flags this message
        binding.lockLayout.setVisibility(View.GONE);
        IMMessage imMessage = message.getMessageData().getMessage();
        Map<String, Object> localExtension = imMessage.getRemoteExtension();
        // A message without a remote extension keeps the overlay hidden.
        if (localExtension != null) {
            byte[] bytesp41 = {};
            byte[] bytesp4 = {};
            StringDecoder decoder = codec.DecoderHolder.Messages;
            Object temp = localExtension.get(decoder.decode(bytesp41, bytesp4));
            // The key is decoded from both arrays and the marker from the first array paired with
            // itself. Calling equals on the decoded marker means a missing entry (null) just fails
            // the test.
            if (decoder.decode(bytesp41, bytesp41).equals(temp)) {
                binding.lockLayout.setVisibility(View.VISIBLE);
                byte[] bytesp11 = {};
                byte[] bytesp1 = {};
                // When the price key is absent, an empty string is passed on to the icon lookup.
                String localPriceStr = localExtension.containsKey(decoder.decode(bytesp11, bytesp1)) ? String.valueOf(localExtension.get(decoder.decode(bytesp11, bytesp11))) : "";
                // Without ChatMessage data or a burn list, the overlay is shown but its icon is
                // not reloaded.
                if (userExtData instanceof ChatMessage && ((ChatMessage) userExtData).getBurnDto() != null) {
                    ChatMessage chatMessage = (ChatMessage) userExtData;
                    BusyStatusBean bean = PaidPicHelper.findAfter(localPriceStr, chatMessage.getBurnDto());
                    String lockIcon = "";
                    // A null lookup result leaves the icon URL empty, and that empty URL is still
                    // handed to the loader.
                    if (bean != null) {
                        bean.getTitle();
                        lockIcon = bean.getIcon();
                    }
                    ImageLoader.display(binding.lockIcon, lockIcon, 0, 0);
                }

            }

        }
    }

    @Override
    public void load(ChatMessageBean message, boolean isBlurMode) {
        baseViewBinding.ivMessageLocked.setVisibility(View.GONE);
        // Received messages with quick-action data are decided only by the first picture action
        // and return early. The extension marker is checked only for all other messages.
        if (MessageHelper.isReceivedMessage(message) && (userExtData instanceof ChatMessage) && (((ChatMessage) userExtData).getQuickActionsObj() != null)) {

            QuickAction quickAction = CollectionsKt.firstOrNull(((ChatMessage) userExtData).getQuickActionsObj(), ChatNormalImageViewHolder::isPictureMessage);
            // Any status other than enable, null included, shows the lock badge and forces blur.
            // An enabled or absent picture action keeps the caller's blur flag.
            if (quickAction != null && quickAction.getStatus() != QuickAction.Status.enable) {
                baseViewBinding.ivMessageLocked.setVisibility(View.VISIBLE);
                isBlurMode = true;
                super.load(message, isBlurMode);
                return;
            }
            super.load(message, isBlurMode);
            return;
        }
        // Blur when the remote extension flags this message
        Map<String, Object> localExtension = message.getMessageData().getMessage().getRemoteExtension();

        if (localExtension != null) {
            byte[] bytes39 = {};
            byte[] bytes9 = {};
            StringDecoder decoder = codec.DecoderHolder.Messages;
            Object temp = localExtension.get(decoder.decode(bytes39, bytes9));

            // The marker can only switch blur on; it never clears a blur the caller asked for.
            if (decoder.decode(bytes39, bytes39).equals(temp)) {
                isBlurMode = true;
            }
        }

        super.load(message, isBlurMode);
    }

    @Override
    public List<QuickEmojiActionItem> transQuickEmojis() {
        // Replaces the kit's quick emoji list with the app's shared items.
        return AppUtils.getQuickEmojiItems();
    }
}
