/*
 * Renders a chat message that carries a PaidPicAttachment as a picture cell inside the chat kit's
 * base message layout. addViewToMessageContainer inflates the item layout, and bindData, which
 * depends on that inflation, decides how to show the picture. Senders see it unblurred. Receivers
 * see it either unblurred or blurred under a lock overlay, depending on a flag in the message's
 * local extension. For locked pictures, bindBurnState fills the tips, icons and action button from
 * the burnDto of the ChatMessage held in userExtData, and it hands the button's target URL to the
 * click listener through the tag on viewBtnBg.
 */
package com.calvodor.nayo.im.viewholder

import android.view.LayoutInflater
import android.view.View
import app.binding.PaidPicItemBinding
import listener.SingleClickListener
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder
import com.calvodor.nayo.R
import com.calvodor.nayo.im.attachment.PaidPicAttachment
import com.calvodor.nayo.lib.model.ChatMessage
import com.calvodor.nayo.lib.util.DisplayUtils
import com.calvodor.nayo.utils.ChatNavigator
import com.calvodor.nayo.utils.PaidPicHelper
import decoding.DecoderHolder
import image.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation

class ChatPaidPicViewHolder(
    binding: ChatBaseMessageViewHolderBinding,
    viewType: Int
) : NormalChatBaseMessageViewHolder(binding, viewType) {
    /**
     * Stays null until addViewToMessageContainer runs, and every access uses a safe call, so a
     * bind before inflation changes no views.
     */
    private var viewBinding: PaidPicItemBinding? = null

    /**
     * With both background resources set to zero, the cell has no default bubble for sent or
     * received messages.
     */
    init {
        properties.receiveMessageBgRes = 0
        properties.selfMessageBgRes = 0
    }

    /**
     * Passing true attaches the inflated layout straight into messageContainer.
     */
    override fun addViewToMessageContainer() {
        viewBinding = PaidPicItemBinding.inflate(
            LayoutInflater.from(parent.context),
            messageContainer,
            true
        )
    }

    override fun bindData(data: ChatMessageBean?, position: ChatMessageBean?) {
        super.bindData(data, position)
        val messageData = data?.messageData
        val message = messageData?.message
        // The listener is installed before the attachment check, so it is replaced on every bind,
        // including binds of messages that are not paid pictures.
        viewBinding?.layerBtn?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Reads the URL that bindBurnState stored as the tag. If the tag is missing, not a
                // String, or blank, the click does nothing.
                val skipUrlStr = viewBinding?.viewBtnBg?.tag as? String
                if (skipUrlStr.isNullOrBlank()) {
                    return
                }
                DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf())
                message?.uuid
                ChatNavigator.openChat(v?.context, skipUrlStr + message?.uuid, false)
            }
        })
        // Any attachment other than a PaidPicAttachment ends the bind here, before the views below
        // are reset.
        val paidPicAttachment = message?.attachment as? PaidPicAttachment ?: return
        val url = paidPicAttachment.url.orEmpty()
        // Hides the overlay and the lock first so a recycled holder does not keep the previous
        // message's locked look; the branches below turn them back on where needed.
        viewBinding?.vBgView?.visibility = View.GONE
        viewBinding?.llLock?.visibility = View.GONE
        viewBinding?.ivVideoTag?.visibility = if (paidPicAttachment.isVideo) View.VISIBLE else View.GONE
        if (MessageHelper.isReceivedMessage(data)) {
            // The entry in localExtension under a decoded key is compared with a decoded value. A
            // null map or a missing key yields null, which does not match, so the picture is
            // treated as locked.
            val notBurn = (message?.localExtension
                ?.get(DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf())) ==
                    DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf()))
            if (notBurn) { // 直接显示原图
                ImageLoader.load(
                    view = viewBinding?.ivImage,
                    url = url,
                    placeholder = R.drawable.shape_f4f4f4_8r,
                    0,
                )
            } else { // 模糊显示并加锁
                // A blur of 0 or above 25 becomes 25, and any other value is used as is. For
                // example, 0 and 40 both give 25, while 12.5 stays 12.5 and toInt turns it into 12
                // for the transformation, which uses a sampling of 10.
                val radius =
                    if (paidPicAttachment.blur == 0F || paidPicAttachment.blur > 25) 25F else paidPicAttachment.blur
                ImageLoader.loadWithTransform(
                    view = viewBinding?.ivImage,
                    url = url,
                    placeholder = R.drawable.shape_f4f4f4_8r,
                    transform = BlurTransformation(radius.toInt(), 10),
                )
                viewBinding?.vBgView?.visibility = View.VISIBLE
                viewBinding?.llLock?.visibility = View.VISIBLE
                bindBurnState(paidPicAttachment, message)
            }
        } else { // 发送的照片
            // Sent pictures show the background view but never the blur or the lock.
            viewBinding?.vBgView?.visibility = View.VISIBLE
            ImageLoader.load(view = viewBinding?.ivImage, url, R.drawable.shape_f4f4f4_8r, 0)
        }
    }

    /**
     * Returns without changes when userExtData is not a ChatMessage. Returns after hiding the
     * three button-icon views when burnDto is null.
     */
    fun bindBurnState(paidPicAttachment: PaidPicAttachment, message: IMMessage?) {
        val brw = this.userExtData as? ChatMessage
        if (null == brw) return
        viewBinding?.ivRes?.visibility = View.GONE
        viewBinding?.giftNum?.visibility = View.GONE
        viewBinding?.btnIcon?.visibility = View.GONE
        val burnDto = brw.burnDto
        if (null == burnDto) return
        val fileExt = message?.localExtension
        // Tips are made visible here and hidden again further down when their text turns out
        // empty.
        viewBinding?.tvTips?.visibility = View.VISIBLE
        // 本地扩展标识或展示状态命中时显示按钮及对应文案，否则只显示 before 的图标和文案
        if (DecoderHolder.decoder.decode(byteArrayOf(23), byteArrayOf())
                .equals(fileExt?.get(DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf()))) ||
            DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf()) == paidPicAttachment.showStatus
        ) {
            val paidPic = PaidPicHelper.getPaidPicConfig(
                paidPicAttachment.busyType, burnDto, paidPicAttachment
            )
            // When no config matches, the whole button layer is hidden and nothing else is filled.
            if (null == paidPic) {
                viewBinding?.layerBtn?.visibility = View.GONE
                return
            }
            val btnName = paidPic.btnName
            val btnStr = paidPic.btnTips
            val skipUrlStr = paidPic.gotoUrl
            // optType selects the layout. One value shows btnIcon with the tips in tvBtnDesc, the
            // other shows ivRes with the tips in giftNum, and any other value shows neither icon.
            if (DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf()) == paidPic.optType) { // 图标+描述
                viewBinding?.btnIcon?.visibility = View.VISIBLE
                viewBinding?.tvBtnDesc?.text = btnStr
                ImageLoader.load(viewBinding?.btnIcon, paidPic.btnIcon, 0, 0)
            } else if (DecoderHolder.decoder.decode(byteArrayOf(), byteArrayOf()) == paidPic.optType) { // 图标+文案
                viewBinding?.ivRes?.visibility = View.VISIBLE
                viewBinding?.giftNum?.visibility = View.VISIBLE
                viewBinding?.giftNum?.text = btnStr
                ImageLoader.load(viewBinding?.ivRes, paidPic.btnIcon, 0, 0)
            }

            // 文案和图标
            val after = PaidPicHelper.findAfter(paidPicAttachment.busyType, burnDto)
            val icon = after?.icon
            val tipStr = after?.title.orEmpty()
            if (after != null) {
                ImageLoader.load(viewBinding?.ivLockIcon, icon, 0, 0)
            }
            viewBinding?.tvTips?.text = tipStr
            if (tipStr.isEmpty()) {
                viewBinding?.tvTips?.visibility = View.GONE
            }
            // 按钮
            viewBinding?.tvLockBtn?.text = btnName
            // The click listener reads this tag, so pressing the button opens gotoUrl.
            viewBinding?.viewBtnBg?.tag = skipUrlStr
            viewBinding?.layerBtn?.visibility = View.VISIBLE
            // Both branches force the lock icon to a 60dp square, converted to pixels with the
            // icon view's context.
            val density = viewBinding?.ivLockIcon?.context
            val size = DisplayUtils.dpToPx(density, 60f)
            viewBinding?.ivLockIcon?.layoutParams?.width = size
            viewBinding?.ivLockIcon?.layoutParams?.height = size
            viewBinding?.ivLockIcon?.requestLayout()
        } else {
            val density = viewBinding?.ivLockIcon?.context
            val size = DisplayUtils.dpToPx(density, 60f)
            viewBinding?.ivLockIcon?.layoutParams?.width = size
            viewBinding?.ivLockIcon?.layoutParams?.height = size
            viewBinding?.ivLockIcon?.requestLayout()
            val before = burnDto.before
            val icon = before?.icon
            val tipStr = before?.title.orEmpty()
            if (before != null) {
                ImageLoader.load(viewBinding?.ivLockIcon, icon, 0, 0)
            }
            viewBinding?.tvTips?.text = tipStr
            if (tipStr.isEmpty()) {
                viewBinding?.tvTips?.visibility = View.GONE
            }
            // Hiding the layer keeps the button and its click listener out of reach while the
            // "before" state is shown.
            viewBinding?.layerBtn?.visibility = View.GONE
        }
    }
}
