/*
 * Picks which unlock button configuration to show for a paid picture message, and marks such a
 * message once it has been handled. The choice combines the attachment's giftBurnConfig and
 * needVipUnlock flag, the VIP flag stored in KeyValueStore, the burn count in bus.other, and
 * entries that findAfterInfo looks up in bus.afterInfos. getPaidPicConfig returns one button,
 * while resolvePaidPicConfigs returns a primary and an optional second button, ordered by the two
 * orderBy helpers. markPaidPic writes a flag into the message's local extension, saves the message
 * and posts an IMMessageEvent.
 */
package com.calvodor.nayo.utils

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.calvodor.nayo.im.attachment.PaidPicAttachment
import com.calvodor.nayo.lib.event.EventBus
import com.calvodor.nayo.lib.model.BurnDetailBean as BusyInfoBean
import com.calvodor.nayo.lib.model.BusyStatusBean
import com.calvodor.nayo.lib.model.ButtonInfo2
import com.calvodor.nayo.lib.util.KeyValueStore
import app.config3.StringTable
import app.event.IMMessageEvent
import app.media.MediaWatcher
import decoding.StringDecoder
import decoding.DecoderHolder

object PaidPicHelper {

    // 查询afterInfos中的相关参数
    @JvmStatic
    fun findAfterInfo(
        busyType: String?,
        busyStatus: String,
        bus: BusyInfoBean?
    ): ButtonInfo2? {
        // A null bus or null afterInfos gives null. Otherwise the result is the first entry where
        // both busyType and optType are equal to the arguments, and a null busyType matches only a
        // null entry type.
        if (bus == null)
            return null
        val afterInfos = bus.afterInfos ?: return null
        return afterInfos.find {
            it.busyType == busyType && it.optType == busyStatus
        }
    }

    // 从配置中获取图片解锁按钮配置
    @JvmStatic
    fun getPaidPicConfig(objectId: String?, bus: BusyInfoBean?, attachment: PaidPicAttachment): ButtonInfo2? {
        val de: StringDecoder = DecoderHolder.INSTANCE
        val burnBtnInfo = findAfterInfo(
            objectId,
            de.decode(byteArrayOf(), byteArrayOf()),
            bus
        )
        // 需要vip解锁时,如果是vip而且还有burn次数,则走burn
        if (burnBtnInfo != null && attachment.needVipUnlock) {
            val isVip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_IS_VIP)
            // A missing bus or other counts as zero burns, which skips the burn button.
            val burnCount = bus?.other?.burnNum ?: 0
            if (isVip && burnCount > 0) {
                return burnBtnInfo
            }
        }
        // 判断付费配置是否存在
        attachment.giftBurnConfig?.let {
            // 不需要vip解锁时直接走付费
            if (!attachment.needVipUnlock) {
                return it
            }
        }

        // When giftBurnConfig exists, this line is reached only with needVipUnlock true and no
        // burn button returned. The gift config still wins over the lookups below.
        attachment.giftBurnConfig?.let {
            return it
        }
        // The remaining afterInfos lookups are tried in order, and null comes back when none of
        // them match.
        findAfterInfo(
            objectId,
            de.decode(byteArrayOf(), byteArrayOf()),
            bus
        )?.let {
            return it
        }
        findAfterInfo(
            objectId,
            de.decode(byteArrayOf(), byteArrayOf()),
            bus
        )?.let {
            return it
        }
        return null
    }

    // 从配置中获取图片解锁按钮配置,返回主按钮和备选按钮
    @JvmStatic
    fun resolvePaidPicConfigs(
        objectId: String?, bus: BusyInfoBean?, attachment: PaidPicAttachment
    ): Pair<ButtonInfo2?, ButtonInfo2?> {
        val de: StringDecoder = DecoderHolder.INSTANCE
        val giftBurnDefaultConfig = attachment.giftBurnConfig
        // 判断付费配置是否存在
        giftBurnDefaultConfig?.let {
            // 不需要vip解锁时直接走付费
            if (!attachment.needVipUnlock) {
                // Without needVipUnlock, the gift config is the only button and the second slot
                // stays null.
                return Pair(it, null)
            }
        }

        val burnBtnInfo = findAfterInfo(
            objectId,
            de.decode(byteArrayOf(), byteArrayOf()),
            bus
        )
        // Looked up in advance to serve as the fallback after the gift config.
        val altBtnInfo = findAfterInfo(
            objectId,
            de.decode(byteArrayOf(), byteArrayOf()),
            bus
        )
        // 需要vip解锁时
        if (burnBtnInfo != null && attachment.needVipUnlock) {
            val isVip = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_IS_VIP)
            de.decode(byteArrayOf(), byteArrayOf())
            val burnCount = bus?.other?.burnNum ?: 0

            // 如果当前用户vip并且burn次数大于0
            if (isVip) {
                // For example, a VIP with burnNum 2 gets only the burn button. With burnNum 0, the
                // primary slot is the first non-null of the gift config, altBtnInfo and one more
                // lookup.
                if (burnCount > 0) {
                    return Pair(
                        burnBtnInfo,
                        null
                    )
                } else {
                    return Pair(
                        giftBurnDefaultConfig ?: altBtnInfo
                        ?: findAfterInfo(
                            objectId,
                            de.decode(byteArrayOf(), byteArrayOf()),
                            bus
                        )
                        ,
                        null
                    )
                }
            } else {
                // 存在付费配置时按isHasUnlockByGift决定顺序
                giftBurnDefaultConfig?.let {
                    // Non-VIP users get the burn button and the gift config together. With
                    // isHasUnlockByGift true the burn button comes first; with false or null the
                    // gift config comes first.
                    return orderByUnlockByGift(burnBtnInfo, it, bus?.other?.isHasUnlockByGift)
                }
                // 其次按isHasUseCoin决定顺序
                altBtnInfo?.let {
                    // Without a gift config, altBtnInfo is paired with the burn button, ordered by
                    // isHasUseCoin.
                    return orderByUseCoin(burnBtnInfo, it, bus?.other?.isHasUseCoin)
                }
                findAfterInfo(
                    objectId,
                    de.decode(byteArrayOf(), byteArrayOf()),
                    bus
                )?.let {
                    return orderByUnlockByGift(burnBtnInfo, it, bus?.other?.isHasUnlockByGift)
                }
                // No second option matched, so both slots are null even though burnBtnInfo was
                // found.
                return Pair(null, null)
            }
        }


        // Reached when the burn entry is missing or needVipUnlock is false, and in the second case
        // the gift config is null here. The primary slot is the first non-null source.
        return Pair(
            giftBurnDefaultConfig
                ?: altBtnInfo
                ?: findAfterInfo(
                    objectId,
                    de.decode(byteArrayOf(), byteArrayOf()),
                    bus
                )
            , null
        )
    }

    // 查询after中的参数
    @JvmStatic
    fun findAfter(source: String?, bus: BusyInfoBean?): BusyStatusBean? {
        bus?.after?.let {
            // A null or empty source, a missing or empty list, and a null busyType all give no
            // match. Otherwise the first entry whose busyType contains source is returned.
            if (it.isNotEmpty() && !source.isNullOrEmpty()) {
                return it.find { go ->
                    go.busyType?.contains(source) == true
                }
            }
        }
        return null
    }

    // 更新付费图消息的本地扩展标识
    fun markPaidPic(message: IMMessage) {
        val de: StringDecoder = DecoderHolder.INSTANCE
        // Unregistered on every call, even when the early return below is taken.
        MediaWatcher.unregister()
        val extension = message.localExtension ?: HashMap()
        // A missing key yields -1, an Int, which never equals the String it is compared with, so a
        // message without the key is always written. A stored equal value returns before saving or
        // posting.
        if ((extension.getOrDefault(de.decode(byteArrayOf(), byteArrayOf()), -1) == de.decode(byteArrayOf(), byteArrayOf()))) return
        extension[de.decode(byteArrayOf(), byteArrayOf())] = de.decode(byteArrayOf(), byteArrayOf())
        message.localExtension = extension
        // The message is saved before the event is posted.
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
        EventBus.sendEventGlobal(IMMessageEvent(message))
    }

    // hasUseCoin为true时保持顺序,否则交换
    fun orderByUseCoin(
        first: ButtonInfo2?, second: ButtonInfo2?, hasUseCoin: Boolean?
    ): Pair<ButtonInfo2?, ButtonInfo2?> {
        // Only an explicit true keeps the order, while false and null both swap. For example,
        // (burn, coin, null) gives (coin, burn).
        if (hasUseCoin == true) {
            return Pair(first, second)
        }
        return Pair(second, first)
    }

    // hasUnlockByGift为true时保持顺序,否则交换
    fun orderByUnlockByGift(
        first: ButtonInfo2?, second: ButtonInfo2?, hasUnlockByGift: Boolean?
    ): Pair<ButtonInfo2?, ButtonInfo2?> {
        // Same rule as orderByUseCoin: (burn, gift, false) gives (gift, burn).
        if (hasUnlockByGift == true) {
            return Pair(first, second)
        }
        return Pair(second, first)
    }
}
