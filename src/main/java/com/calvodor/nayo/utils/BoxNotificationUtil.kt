/*
 * Reads and writes the current user's notification records in the app database, taking the account
 * from the default key-value store. Saving stamps a record with that account and the current time,
 * then inserts it on an IO coroutine. Listing queries on IO inside the activity's lifecycle scope
 * and delivers parsed results to a callback. The unread count comes straight from the DAO as
 * LiveData.
 */
package com.calvodor.nayo.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.config3.StringTable
import app.main2.NayoApplication
import com.calvodor.nayo.db.AppDb
import com.calvodor.nayo.lib.util.JsonUtils
import com.calvodor.nayo.lib.util.KeyValueStore
import com.calvodor.nayo.model.BoxNotification
import com.calvodor.nayo.model.TopicPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BoxNotificationUtil {
    /**
     * Loads a page of the logged-in user's notifications and hands only those whose
     * content parses into a push content bean to [callback].
     * A [lastId] of -1 loads the first page.
     */
    @JvmStatic
    fun getLoginUserNotificationList(
        activity: FragmentActivity?,
        lastId: Long,
        boxType: String = "",
        pageSize: Int = 500,
        callback: (ArrayList<BoxNotification>) -> Unit
    ) {
        val uid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_USER_ACCOUNT)
        // With a null activity nothing is loaded and the callback never runs; the coroutine is
        // also cancelled with the activity's lifecycle.
        activity?.lifecycleScope?.launch {
            val boxDao = AppDb.getDatabase(activity).boxNotificationDao()
            val list = withContext(Dispatchers.IO) {
                if (lastId == -1L) {
                    // The non-null assertion throws if no account is stored.
                    boxDao.getNotifications(uid!!, boxType, pageSize)
                } else {
                    boxDao.loadPage(uid!!, boxType, lastId, pageSize)
                }
            }
            val result = ArrayList<BoxNotification>()
            // Records whose content yields a null TopicPost are dropped, so a page can hold fewer
            // than pageSize items even when more remain.
            list.forEach {
                it.pushContentBean =
                    JsonUtils.getInstance().fromJsonClass(it.content, TopicPost::class.java)
                if (it.pushContentBean != null) {
                    result.add(it)
                }
            }
            // Runs back on the lifecycle scope's main dispatcher once the IO block returns.
            callback(result)
        }
    }

    @JvmStatic
    fun saveNotificationData(boxNotification: BoxNotification) {
        val uid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_USER_ACCOUNT)
        // Account and time are set before the insert is launched, so the time is the call time,
        // not the write time.
        boxNotification.userAccount = uid
        boxNotification.time = System.currentTimeMillis()
        // A fresh scope tied to no lifecycle, so the caller gets no completion or error.
        CoroutineScope(Dispatchers.IO).launch {
            val db = AppDb.getDatabase(NayoApplication.getInstance())
            db.boxNotificationDao().insert(boxNotification)
        }
    }

    @JvmStatic
    fun getUnreadCount(activity: FragmentActivity?, uid: String = ""): LiveData<Int> {
        val loginUid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_USER_ACCOUNT)
        val boxDao = AppDb.getDatabase(activity).boxNotificationDao()
        return boxDao.countUnread(loginUid!!, uid)
    }
}
