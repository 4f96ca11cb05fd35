/*
 * Caches up to ten tip attachments, one per sender account, as a JSON list in the default
 * key-value store. Every read goes through tips, which parses the stored string again. Each write
 * reads that list, changes a copy and writes the whole list back. recordTip puts the newest tip
 * first, which is the order that findTipByAccount searches.
 */
package com.calvodor.nayo.utils

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.calvodor.nayo.im.attachment.TipFullAttachment
import com.calvodor.nayo.lib.util.KeyValueStore
import app.config3.StringTable
import java.lang.reflect.Type

object VipMarketingInfoHelper {

    @JvmField
    val TIP_CACHE_KEY: String = StringTable.VIP_MARKETING_TIPS_KEY
    @JvmField
    val gson = Gson()
    @JvmField
    val tipListType: Type = object : TypeToken<List<TipFullAttachment>>() {}.type

    /**
     * A missing, empty, null-parsing or malformed stored value yields an empty list, so callers
     * never get null.
     */
    val tips: List<TipFullAttachment>
        get() {
            val json = KeyValueStore.getDefaultInstance().getString(TIP_CACHE_KEY, "")
            if (json.isNullOrEmpty()) return emptyList()
            try {
                return gson.fromJson(json, tipListType) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                return emptyList()
            }
        }

    fun clearTipsForAccount(fromId: String? = "") {
        // A null or blank id leaves the cache unchanged.
        if (!fromId.isNullOrBlank()) {
            val newList = tips.toMutableList()
            newList.removeAll { isFromAccount(fromId, it) }
            KeyValueStore.getDefaultInstance().putString(TIP_CACHE_KEY, gson.toJson(newList))
        }
    }

    fun clearTips() {
        KeyValueStore.getDefaultInstance().remove(TIP_CACHE_KEY)
    }

    fun recordTip(tip: TipFullAttachment?) {
        if (tip?.fromAccountId != null) {
            val newList = tips.toMutableList()
            // Removing the sender's earlier tip before inserting the new one keeps at most one
            // entry per account.
            newList.removeAll { isFromAccountOf(tip.fromAccountId, it) }
            newList.add(0, tip)
            // Keep only the 10 most recent tips.
            if (newList.size > 10) {
                // For example, with ten stored tips from other senders, adding the new tip gives
                // eleven, and the one at index 10 (the oldest) is dropped.
                newList.subList(10, newList.size).clear()
            }
            KeyValueStore.getDefaultInstance().putString(TIP_CACHE_KEY, gson.toJson(newList))
        }
    }

    fun findTipByAccount(accountId: String?): TipFullAttachment? {
        if (!accountId.isNullOrBlank()) {
            // This returns the first match in the cached list, which holds at most one tip per
            // account.
            return tips.find { it.fromAccountId == accountId }
        }
        return null
    }

    private fun isFromAccount(accId: String?, tip: TipFullAttachment): Boolean =
        tip.fromAccountId == accId

    private fun isFromAccountOf(accId: String?, tip: TipFullAttachment): Boolean =
        tip.fromAccountId == accId
}
