/*
 * Caches a list of AccountHotBean as a JSON string in the default key-value store, sharing one
 * Gson instance and list type. getHotInfo reads the cache back, giving an empty list for missing,
 * empty or unparsable data. containsAccount checks that list and also honours a separate hidden
 * flag.
 */
package com.calvodor.nayo.utils

import app.config3.StringTable
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.calvodor.nayo.lib.model.AccountHotBean
import com.calvodor.nayo.lib.util.KeyValueStore

object HotInfoCacheHelper {
    @JvmField
    val listType = object : TypeToken<List<AccountHotBean?>?>() {}.type
    @JvmField
    val gson = Gson()

    /** True when the cached hot list holds [accountId] and the hidden flag is not set. */
    fun containsAccount(accountId: String? = ""): Boolean {
        val hidden = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_HOT_INFO_HIDDEN)
        val cacheData = getHotInfo()
        // When the hidden flag is set, a matching account still yields false, so every lookup is
        // false.
        cacheData?.forEach { item ->
            if (item.accountId == accountId) {
                return if (hidden) {
                    false
                } else {
                    true
                }
            }
        }
        return false
    }

    fun saveHotInfo(hotListData: List<AccountHotBean>? = null) {
        try {
            // A null list is stored as an empty string, which getHotInfo reads as no data, as
            // after clear.
            val value = if (hotListData == null) "" else gson.toJson(hotListData)
            KeyValueStore.getDefaultInstance().putString(StringTable.KEY_HOT_INFO, value ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clear() {
        KeyValueStore.getDefaultInstance().remove(StringTable.KEY_HOT_INFO)
    }

    fun getHotInfo(): List<AccountHotBean> {
        val value = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_HOT_INFO, "")
        if (value.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            // Gson gives null for JSON such as "null", which is mapped to an empty list.
            gson.fromJson<List<AccountHotBean>>(value, listType) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
