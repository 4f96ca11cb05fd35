/*
 * Shows a centred notice in the chat list for a message carrying a BurnUnlockAttachment, with a
 * title, a thumbnail and an optional video tag. Tapping the thumbnail starts a loading dialog and
 * asks the IM SDK's MsgService for the message whose client id the attachment names.
 * MessagesQueryCallback then either opens that message by its type and direction, or asks
 * MessageDeleteHelper why it is missing and shows a toast. The loading dialog shown on click is
 * closed in both outcomes, either by the callback itself or inside checkMessageExists.
 */
package com.calvodor.nayo.im.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.BurnUnlockItemBinding
import app.chat.PaidPicActivity as PaidPicPreviewActivity
import app.ui.CharacterStyles
import app.ui.TypefaceSpan2
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder
import com.calvodor.nayo.R
import com.calvodor.nayo.im.attachment.BurnUnlockAttachment
import com.calvodor.nayo.im.attachment.PaidPicAttachment
import com.calvodor.nayo.im.util.MessageDeleteHelper
import com.calvodor.nayo.im.util.MessageDeleteHelper.MissingType
import com.calvodor.nayo.lib.model.ChatMessage
import com.calvodor.nayo.lib.util.ActivityStack
import com.calvodor.nayo.lib.util.LoadingDialog
import com.calvodor.nayo.lib.util.ToastUtils
import com.calvodor.nayo.utils.SpanTextUtils
import image.ImageLoader
import decoding.DecoderHolder
import listener.SingleClickListener
import navigation.ImagePreviewLauncher
import navigation.MessageActionHelper

class ChatBurnUnlockViewHolder(viewBinding: ChatBaseMessageViewHolderBinding, viewType: Int) :
    NormalChatBaseMessageViewHolder(viewBinding, viewType) {
    /**
     * Stays null until addViewToMessageContainer inflates the layout, which is why every use below
     * goes through a safe call.
     */
    private var binding: BurnUnlockItemBinding? = null

    /**
     * Sets both the received and the sent bubble background resources to 0, so neither direction
     * gets a bubble resource from these properties.
     */
    init {
        properties.receiveMessageBgRes = 0
        properties.selfMessageBgRes = 0
    }

    /**
     * attachToRoot is true, so the inflated item is added straight into messageContainer.
     */
    override fun addViewToMessageContainer() {
        binding =
            BurnUnlockItemBinding.inflate(LayoutInflater.from(parent.context), messageContainer, true)
    }

    /**
     * The as? cast yields null for any other attachment type. The listener is rebuilt on every
     * bind, so a recycled holder never keeps the previous row's attachment.
     */
    override fun bindData(bean: ChatMessageBean?, lastMessage: ChatMessageBean?) {
        super.bindData(bean, lastMessage)
        val attachment = bean?.messageData?.message?.attachment as? BurnUnlockAttachment
        bindUnlockView(bean, attachment)
        binding?.image?.setOnClickListener(createClickListener(attachment))
    }

    /**
     * Hides both avatars and the send status, so the notice stands alone.
     */
    override fun onCommonViewVisibleConfig(bean: ChatMessageBean?) {
        super.onCommonViewVisibleConfig(bean)
        super.onCommonViewVisibleConfig(bean)
        baseViewBinding.otherUserAvatar.visibility = View.GONE
        baseViewBinding.myAvatar.visibility = View.GONE
        baseViewBinding.messageStatus.visibility = View.GONE
    }

    /**
     * The casts assume each view sits in a ConstraintLayout and throw ClassCastException
     * otherwise. They run after super so these biases win over the base layout.
     */
    override fun onLayoutConfig(bean: ChatMessageBean?) {
        super.onLayoutConfig(bean)
        val containerParams = baseViewBinding.messageContainer.layoutParams as ConstraintLayout.LayoutParams
        val topGroupParams = baseViewBinding.messageTopGroup.layoutParams as ConstraintLayout.LayoutParams
        val bottomGroupParams = baseViewBinding.messageBottomGroup.layoutParams as ConstraintLayout.LayoutParams

        // Center the notice horizontally
        containerParams.horizontalBias = 0.5f
        topGroupParams.horizontalBias = 0.5f
        bottomGroupParams.horizontalBias = 0.5f
    }

    /**
     * A null attachment only hides the text and returns early.
     */
    private fun bindUnlockView(bean: ChatMessageBean?, attachment: BurnUnlockAttachment?) {
        if (attachment == null) {
            binding?.contentText?.visibility = View.GONE
            return
        }

        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it accepts.
        val color = Color.parseColor(DecoderHolder.decode(byteArrayOf(), byteArrayOf()))
        val typeSpan = ForegroundColorSpan(color)
        // getFont can return null. The context is null when binding is null, so the span may get a
        // null typeface.
        val typefacePrimary = binding?.contentText?.context?.let { ResourcesCompat.getFont(it, R.font.roboto_black) }
        val typefaceSpan2 = TypefaceSpan2(typefacePrimary)

        // A received message shows toTitle and a sent one shows fromTitle, so each side reads
        // wording meant for its role.
        val title = if (MessageHelper.isReceivedMessage(bean)) attachment.toTitle else attachment.fromTitle
        val typefaceRegular = binding?.contentText?.context?.let { ResourcesCompat.getFont(it, R.font.roboto_regular) }

        // The view's own typeface is regular. The black typeface and the colour are handed as
        // spans to applyGroupSpans together with the title.
        binding?.contentText?.typeface = typefaceRegular
        binding?.contentText?.text = SpanTextUtils.applyGroupSpans(
                title,
                1f,
                CharacterStyles(
                        *arrayOf<CharacterStyle>(typeSpan, typefaceSpan2),
                ),
        )
        ImageLoader.load(binding?.image, attachment.imgUrl, 0, 0)
        // This mediaType comparison is the same one unlockMessage uses to choose
        // openOwnOrPaidMessage.
        binding?.videoTag?.visibility =
            if (attachment.mediaType == DecoderHolder.decode(byteArrayOf(), byteArrayOf())) View.VISIBLE else View.GONE
    }

    /**
     * A nested class, not an inner one, so it reaches the holder through the explicit holder
     * field. A null attachment or msgClientId ends the click before any dialog appears.
     */
    private class BurnUnlockClickListener(val attachment: BurnUnlockAttachment?, val holder: ChatBurnUnlockViewHolder) :
        SingleClickListener() {
        override fun onSingleClick(v: View) {
            if (attachment == null) return
            val messageId = attachment.msgClientId ?: return
            // Shown before the asynchronous query and closed in MessagesQueryCallback or
            // checkMessageExists.
            LoadingDialog.show(v.context)
            NIMClient.getService(MsgService::class.java).queryMessageListByUuid(listOf(messageId))
                    .setCallback(holder.createQueryCallback(messageId, attachment))
        }
    }

    private fun unlockMessage(
        message: IMMessage?,
        attachment: BurnUnlockAttachment,
        activity: Activity?,
    ) {
        message ?: return
        // A matching mediaType routes by direction, and any other value routes by message type.
        if (attachment.mediaType == DecoderHolder.decode(byteArrayOf(), byteArrayOf())) {
            openOwnOrPaidMessage(message, activity)
        } else {
            openImageOrPaid(message, activity)
        }
    }

    private fun createClickListener(attachment: BurnUnlockAttachment?): BurnUnlockClickListener {
        return BurnUnlockClickListener(attachment, this)
    }

    private fun createQueryCallback(messageId: String, attachment: BurnUnlockAttachment): MessagesQueryCallback {
        return MessagesQueryCallback(attachment, messageId)
    }

    /**
     * The dialog is dismissed inside the checkMissing callback. DELETED picks one tip, and every
     * other MissingType picks the second, shown with duration 0.
     */
    private fun checkMessageExists(messageUuid: String, activity: Activity?) {
        MessageDeleteHelper.checkMissing(messageUuid) { missingType ->
            LoadingDialog.dismissDialog()
            val tip = if (missingType == MissingType.DELETED) {
                DecoderHolder.decode(byteArrayOf(), byteArrayOf())
            } else {
                DecoderHolder.decode(byteArrayOf(), byteArrayOf())
            }
            ToastUtils.showToast(activity, tip, 0)
        }
    }

    /**
     * An image opens the preview with a one-item list at index 0, and a PaidPicAttachment opens
     * the paid preview. Other types do nothing.
     */
    private fun openImageOrPaid(message: IMMessage, activity: Activity?) {
        if (message.msgType == MsgTypeEnum.image) {
            ImagePreviewLauncher.start(activity, arrayListOf(message), 0)
        } else if (message.attachment is PaidPicAttachment) {
            openPaidPicPreview(message, activity)
        }
    }

    /**
     * Outgoing messages always go to MessageActionHelper.openMessage, whatever their attachment.
     * Incoming ones open only when they carry a PaidPicAttachment.
     */
    private fun openOwnOrPaidMessage(message: IMMessage, activity: Activity?) {
        if (message.direct == MsgDirectionEnum.Out) {
            MessageActionHelper.openMessage(activity, message)
        } else if (message.attachment is PaidPicAttachment) {
            openPaidPicPreview(message, activity)
        }
    }

    /**
     * Without an activity nothing starts. userExtData is added as a second extra only when it is a
     * ChatMessage.
     */
    private fun openPaidPicPreview(message: IMMessage, activity: Activity?) {
        activity ?: return
        val intent = Intent().apply {
            setClass(activity, PaidPicPreviewActivity::class.java)
            putExtra(DecoderHolder.decode(byteArrayOf(), byteArrayOf()), message)
            if (userExtData is ChatMessage) {
                putExtra(DecoderHolder.decode(byteArrayOf(), byteArrayOf()), userExtData as ChatMessage)
            }
        }
        activity.startActivity(intent)
    }

    /**
     * Inner so it can call the holder's unlockMessage and checkMessageExists.
     */
    private inner class MessagesQueryCallback(
        private val attachment: BurnUnlockAttachment,
        private val messageUuid: String,
    ) : RequestCallbackWrapper<List<IMMessage>>() {
        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            // The activity is taken from ActivityStack when the result arrives, not from the
            // tapped view.
            val activity = ActivityStack.Holder.getCurrentActivity()
            // 200: query succeeded
            if (code == 200 && !result.isNullOrEmpty()) {
                // Success needs code 200 and a non-empty list, and only the first message is used.
                // For example, code 200 with an empty list still goes to checkMessageExists.
                LoadingDialog.dismissDialog()
                unlockMessage(result.first(), attachment, activity)
            } else {
                checkMessageExists(messageUuid, activity)
            }
        }
    }
}
