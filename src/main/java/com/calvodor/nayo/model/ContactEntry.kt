/*
 * Holds one row of a contact list: either a recent contact with VIP and gift flags, or a
 * placeholder row whose kind is given by type and built through the companion factories. A row can
 * carry the entries folded under it in hidesList, with isShrink marking folded or expanded. It
 * reports how long it has been folded through getShowFoldTime, which relies on the time captured
 * when foldTime is assigned.
 */
package com.calvodor.nayo.model

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.calvodor.nayo.lib.model.GiftInfo
import com.calvodor.nayo.lib.model.MessageConfig
import decoding.DecoderHolder

class ContactEntry @JvmOverloads constructor(
    var contact: RecentContact? = null,
    var isVip:Boolean = false,
    var giftType: Int = 0,  // 2 强关系
    val type: NyContactType = NyContactType.Normal,
) : Cloneable {

    var extra: MessageConfig.ExtrasBean? = null


    /** 设置 foldTime 时记录的当前时间 */
    private var nowTime: Long = 0
    var foldTime:Long = 0
        get() = field
        set(value) {
            // This captures the moment of assignment, so the shown duration runs up to when
            // foldTime was set, not to when it is read.
            nowTime = System.currentTimeMillis()
            field = value
        }

    /**
     * 将 foldTime 到设置时刻的时长转换为字符串，按天或小时显示
     */
    val getShowFoldTime: String
        get() {
            if (foldTime > 0){
                // This converts milliseconds to whole seconds, and a foldTime of zero or less
                // skips this and yields an empty string. For example, a gap of 90,000,000 ms gives
                // 90000 s, then 25 hours and d = 1, so the result is "1 day" with no suffix. A gap
                // of 7,200,000 ms gives 2 hours, so the decoded suffix follows "hour".
                val detaTime = (nowTime - foldTime) / 1000
                val hours = (detaTime / 60 / 60).toInt()
                if (hours >= 24){
                    val d = hours / 24
                    var desc = if (d > 1){ DecoderHolder.decoder.decode(byteArrayOf(-73), byteArrayOf()) }else{ "" }
                    return "$d day$desc"
                }else{
                    var desc = if (hours > 1){ DecoderHolder.decoder.decode(byteArrayOf(-47), byteArrayOf()) }else{ "" }
                    return "$hours hour$desc"
                }
            }
            return ""
        }

    var viewAllType:Int = 0

    var strongGiftInfo: GiftInfo? = null
    val isStrongGift: Boolean
        get() = giftType == 2

    var isShrink: Boolean = true // true 是折叠状态，false 是展开状态

    var hidesList = ArrayList<ContactEntry>() // 折叠的联系人列表


    /**
     * This is a shallow copy: the clone shares hidesList, contact, extra and strongGiftInfo with
     * the original, so changing the list through one affects both.
     */
    public override fun clone(): ContactEntry {
        return super.clone() as ContactEntry
    }

    companion object {
        @JvmStatic
        fun fromType(type: NyContactType) = ContactEntry(type = type)
        @JvmStatic
        fun fromViewAll(viewAllType:Int = 0): ContactEntry {
            val entry = ContactEntry(type = NyContactType.FILTER_VIEW_ALL)
            entry.viewAllType = viewAllType
            return entry
        }

        @JvmStatic
        @JvmOverloads
        fun normal(contact: RecentContact?, isVip:Boolean = false, giftType: Int = 0): ContactEntry = ContactEntry(contact,isVip,giftType)
    }
}
