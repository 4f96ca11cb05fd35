/*
 * Draws a cover over a chat message whose picture or video is paid or locked, and decides whether
 * the cover shows. setInfoData stores the message pair and calls refresh. refresh sends custom
 * PaidPicAttachment messages to showPaidPicture and image or video messages to bindRemoteMessage.
 * Both read flags from the message extensions into isLock and isRead, fill the header through
 * bindHeader, and tell the host what to do through blurCallback, previewCallback or selfShowBack.
 * Buttons keep their target URL in their view tag, and the click handlers open it with the message
 * uuid appended.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewPaidPicCoverBinding
import listener.SingleClickListener
import app.config3.StringTable
import image.ImageLoader
import decoding.StringVault
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.common.utils.SizeUtils
import com.calvodor.nayo.im.attachment.PaidPicAttachment
import com.calvodor.nayo.lib.model.BurnDto
import com.calvodor.nayo.lib.model.ButtonInfo2
import com.calvodor.nayo.lib.model.ChatMessage
import com.calvodor.nayo.lib.util.KeyValueStore
import com.calvodor.nayo.lib.util.SpanTextBuilder
import com.calvodor.nayo.utils.ChatNavigator
import com.calvodor.nayo.utils.PaidPicHelper
import com.calvodor.nayo.utils.SpanTextUtils

/**
 * Cover shown over paid picture, image and video messages.
 */
class BurnMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init; every later access goes through safe calls.
     */
    private var binding: ViewPaidPicCoverBinding? = null
    /**
     * Starts true and is set to false only when a local or remote extension entry matches a
     * decoded value. Nothing in this class sets it back to true.
     */
    var isLock: Boolean = true
    /**
     * Changed only through setInfoData. refresh reads it, and the click handlers take the uuid
     * from its second element.
     */
    private var infoData: Pair<ChatMessage, IMMessage>? = null
    /**
     * Computed only in showPaidPicture when a burnDto exists; otherwise it keeps its previous
     * value.
     */
    var isRead: Boolean = false
    /**
     * Receives true when the cover is shown over locked, read content and false when the message
     * is unlocked.
     */
    var blurCallback: (Boolean) -> Unit = {}
    var previewCallback: () -> Unit = {}
    /**
     * Receives the current isLock after bindRemoteMessage binds an image or video message.
     */
    var selfShowBack: (Boolean) -> Unit = {}

    init {
        // Passing true attaches the inflated layout directly as children of this ConstraintLayout.
        binding = ViewPaidPicCoverBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Stays hidden until one of the bind paths decides visibility.
        visibility = GONE
        // The first button and its gift icon both call openMessage, so both open the URL stored in
        // clBtn1's tag.
        binding?.clBtn1?.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View) {
                openMessage()
            }
        })
        binding?.ivBtn1Gift?.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View) {
                openMessage()
            }
        })

        // The second button and its gift icon each open the tag of the view that was clicked. The
        // gift branch of bindSecondaryButton gives both views the same gotoUrl.
        binding?.llBtn2?.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View) {
                openLink(v)
            }

        })
        binding?.ivBtn2Gift?.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View) {
                openLink(v)
            }

        })
    }

    fun openMessage() {
        val url = binding?.clBtn1?.tag as? String
        // When no info data is set, an empty string is appended instead of the uuid.
        ChatNavigator.open(context, url+ (infoData?.second?.uuid ?: ""), false)
    }

    fun openLink(view: View?) {
        val url = view?.tag as? String
        ChatNavigator.open(context, url+ (infoData?.second?.uuid ?: ""), false)
    }

    fun showPaidPicture(chatMessage: ChatMessage, message: IMMessage) {
        val decoder = StringVault.decoder
        val localExtension = message.localExtension
        // If the attachment is not a PaidPicAttachment, the method returns without touching lock,
        // read or visibility.
        val attachment = message.attachment as? PaidPicAttachment ?: return

        // A matching local extension entry marks this message as unlocked for this view.
        if (decoder.decode(byteArrayOf(), byteArrayOf()) ==
            localExtension?.get(decoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            isLock = false
        }
        val burnDto = chatMessage.burnDto
        // With no burnDto, no header or buttons are bound, and visibility uses the isRead left
        // from an earlier bind.
        if (burnDto == null) {
            updateVisibility()
            return
        }

        // read状态
        isRead = kotlin.run {
            // The message counts as read if the local extension has the matching entry or the
            // attachment's showStatus equals a decoded value.
            if (decoder.decode(byteArrayOf(), byteArrayOf()) ==
                localExtension?.get(decoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return@run true
            }
            if (decoder.decode(byteArrayOf(), byteArrayOf()) == attachment.showStatus) {
                return@run true
            }
            return@run false
        }

        // 开始绑定
        if (isRead) {
            // 获取vip 状态
            val vip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.textB)
            // A null busyType becomes an empty string before the header lookup.
            val busyType = attachment.busyType ?: ""
            bindHeader(busyType, burnDto)

            // The helper resolves the configs for both buttons at once. Either one may be null,
            // which hides that button.
            val (btn1Safe, btn2Safe) = PaidPicHelper.resolvePaidPicConfigs(
                attachment.busyType, burnDto, attachment
            )
            bindButton(btn1Safe, vip, burnDto)
            bindSecondaryButton(btn2Safe, vip)
        }
        updateVisibility()
    }


    fun bindHeader(busyType: String, burnDto: BurnDto?) {
        // If no header config matches, the method returns early and the header views keep their
        // earlier content.
        val after = PaidPicHelper.findAfter(busyType, burnDto) ?: return
        ImageLoader.load(binding?.ivCoverIcon, after.iconBig, 0, 0)
        binding?.tvCoverTitle?.visibility =
            if (after.titleBig.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.tvCoverTitle?.text = after.titleBig ?: ""
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        val color = Color.parseColor(StringVault.decoder.decode(byteArrayOf(), byteArrayOf()))
        binding?.tvCoverSubTitle?.text = SpanTextUtils.buildSpannedText(
            after.subTitle ?: "",
            false,
            ForegroundColorSpan(color)
        )
        binding?.tvCoverSubTitle?.visibility =
            if (after.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Lock and read together show the cover and request blur. Locked but unread hides the cover
     * and calls previewCallback. Unlocked hides the cover and turns blur off.
     */
    fun updateVisibility() {
        if (isLock) {
            visibility = if (isRead) View.VISIBLE else View.GONE
            if (isRead) {
                blurCallback(true)
            }else {
                previewCallback()
            }
        } else {
            visibility = View.GONE
             blurCallback(false)
        }
    }

    fun bindButton(button: ButtonInfo2?, vip: Boolean, burnDto: BurnDto?) {
        val decoder = StringVault.decoder
        val opt1 = decoder.decode(byteArrayOf(), byteArrayOf())
        // A null config hides the whole first button and returns before any other field is
        // touched.
        val safe = button ?: run {
            binding?.clBtn1?.visibility = View.GONE
            return
        }
        binding?.clBtn1?.visibility = View.VISIBLE
        binding?.tvBtn1?.text = safe.btnName
        binding?.clBtn1?.tag = safe.gotoUrl
        val hasGift = safe.optType == opt1
        binding?.ivBtn1Gift?.visibility = if (hasGift) View.VISIBLE else View.GONE
        if (hasGift) {
            ImageLoader.load(binding?.ivBtn1Gift, safe.btnIcon, 0, 0)
        } else if (safe.optType == decoder.decode(byteArrayOf(), byteArrayOf()) && !vip) {
            binding?.tvBtn1?.text = safe.noVipBtnText
            binding?.clBtn1?.tag = safe.noVipBtnGotoUrl
        }
        val customIcon = safe.optType == decoder.decode(byteArrayOf(), byteArrayOf())
        binding?.ivBtn1Icon?.visibility = if (customIcon) View.VISIBLE else View.GONE
        if (customIcon) {
            ImageLoader.load(binding?.ivBtn1Icon, safe.btnIcon, 0, 0)
        }
        // The tip shows only for VIP users when burnNum > 0 and leftText is non-empty. This method
        // never hides tvBtnTips, so a tip shown in an earlier bind stays visible.
        if (safe.optType == decoder.decode(byteArrayOf(), byteArrayOf()) && vip) {
            val burnNum = burnDto?.other?.burnNum ?: 0
            val leftText = burnDto?.other?.leftText ?: ""
            if (burnNum > 0 && leftText.length > 0) {
                binding?.tvBtnTips?.visibility = View.VISIBLE
                binding?.tvBtnTips?.text = formatBurnText(leftText, burnNum)
            }
        }
        binding?.ivBtn1Tag?.text = safe.btnTips
        binding?.btn1GiftNum?.text = safe.btnTips
        // The tag label and the gift count are mutually exclusive, depending on hasGift.
        binding?.ivBtn1Tag?.visibility = if (hasGift) View.GONE else View.VISIBLE
        binding?.btn1GiftNum?.visibility = if (hasGift) View.VISIBLE else View.GONE
    }

    // Formats the template with the count and highlights the number in it.
    fun formatBurnText(template: String, remaining: Int): CharSequence {
        // Templates without the decoded marker are returned unformatted and unstyled.
        if (!template.contains(StringVault.decoder.decode(byteArrayOf(-118, 32), byteArrayOf()))) return template
        val result = String.format(template, remaining)
        // Finds the first occurrence of the number's digits. If the result is "Only 3 left" and
        // remaining is 3, indexOf is 5, so "Only " stays plain, "3" is styled and " left" is
        // appended plain.
        val indexOf = result.indexOf(remaining.toString())

        return SpanTextBuilder().apply {
            // The prefix is appended only when the number does not start the text.
            if (indexOf>0){
                append(result.substring(0, indexOf))
            }
            if (indexOf>=0){
                // The number is drawn in white, bold and at size 15.
                appendSizeColorStyle(result.substring(indexOf, indexOf + remaining.toString().length),15, Color.WHITE, Typeface.BOLD)
            }
            append(result.substring(indexOf + remaining.toString().length))
        }.builder
    }

    fun refresh() {
        // With no stored pair there is nothing to rebind.
        val messageData = infoData ?: return
        val chatMessage = messageData.first
        val message = messageData.second
        // Messages that are neither paid-picture custom messages nor image or video messages leave
        // the view as it was.
        if (message.msgType == MsgTypeEnum.custom && message.attachment is PaidPicAttachment) {
            showPaidPicture(chatMessage, message)
        } else if (listOf(MsgTypeEnum.image, MsgTypeEnum.video).contains(message.msgType)) {

            bindRemoteMessage(chatMessage, message)
        }
    }

    fun bindSecondaryButton(button: ButtonInfo2?, vip: Boolean) {
        // The gift icon is hidden first, so a null config also leaves it hidden.
        binding?.ivBtn2Gift?.visibility = View.GONE
        val decoder = StringVault.decoder
        val opt1 = decoder.decode(byteArrayOf(), byteArrayOf())
        val safe = button ?: run {
            binding?.llBtn2?.visibility = View.GONE
            return
        }
        binding?.llBtn2?.visibility = View.VISIBLE
        // Tips are merged into the label through a decoded format string, except for the gift
        // option type, which shows them in btn2GiftNum instead.
        binding?.tvBtn2?.text = if (!safe.btnTips.isNullOrEmpty() && safe.optType != opt1) {
            String.format(decoder.decode(byteArrayOf(), byteArrayOf()), safe.btnName, safe.btnTips)
        } else safe.btnName

        binding?.llBtn2?.tag = safe.gotoUrl
        binding?.ivBtn2Icon?.visibility = View.GONE
        binding?.btn2GiftNum?.visibility = if (safe.optType == opt1) View.VISIBLE else View.GONE
        // The gift type returns early, with the URL stored on both the button and the gift icon.
        if (safe.optType == opt1) {
            binding?.ivBtn2Gift?.visibility = View.VISIBLE
            binding?.ivBtn2Gift?.tag = safe.gotoUrl
            binding?.btn2GiftNum?.text = safe.btnTips
            ImageLoader.load(binding?.ivBtn2Gift, safe.btnIcon, 0, 0)
            return
        }

        binding?.ivBtn2Gift?.visibility = View.GONE
        // The branches compare against decoded constants, and the first match wins. Unknown types
        // keep the default label and no icon.
        when (safe.optType) {
            decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                if (!vip) {
                    binding?.tvBtn2?.text = safe.noVipBtnText
                    binding?.llBtn2?.tag = safe.noVipBtnGotoUrl
                }
                return
            }

            decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                binding?.ivBtn2Icon?.visibility = View.VISIBLE
                ImageLoader.load(binding?.ivBtn2Icon, safe.btnIcon, 0, 0)
            }
            else -> return
        }
    }

    fun bindRemoteMessage(chatMessage: ChatMessage, message: IMMessage) {
        val decoder = StringVault.decoder
        // Image and video messages are checked against the remote extension, not the local one.
        val remote = message.remoteExtension
        if (decoder.decode(byteArrayOf(), byteArrayOf()) ==
            remote?.get(decoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            isLock = false
        }
        // Map values are untyped, so the busy type is converted with toString. A missing key or a
        // missing map gives an empty string.
        val busyType = remote?.getOrDefault(decoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
        bindHeader(busyType.toString(), chatMessage.burnDto)
        // Remote image and video covers never show either button.
        binding?.clBtn1?.visibility = View.GONE
        binding?.llBtn2?.visibility = View.GONE
        // Here visibility depends only on isLock; isRead is not consulted.
        visibility = if (isLock) View.VISIBLE else View.GONE
        selfShowBack(isLock)
    }

    fun applyHeightOffset(offset: Int) {
        val bottomSpace = binding?.viewBottomSpace ?: return
        (bottomSpace.layoutParams as ViewGroup.LayoutParams).apply {
            // Spacer height is the offset plus 8dp. For example, an offset of 20px at density 2
            // gives 20 + 16 = 36px.
            height = offset + SizeUtils.dp2px(8f)
            bottomSpace.layoutParams = this
        }
    }

    fun getInfoData(): Pair<ChatMessage, IMMessage>? = infoData

    /**
     * Setting the pair rebinds at once through refresh. Setting null stores null and changes
     * nothing on screen.
     */
    fun setInfoData(value: Pair<ChatMessage, IMMessage>?) {
        infoData = value
        refresh()
    }
}
