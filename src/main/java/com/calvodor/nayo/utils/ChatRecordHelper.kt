/*
 * Persists AlertMessage rows through the alertMessageDao of AppDb. Each public method builds a
 * one-shot chain that asks for Schedulers.io() before any database work and subscribes with no
 * result or error handler. Most entry points go through upsertRecord, which looks a row up by
 * account id, other id and sub type, then either inserts the message or overwrites that row.
 * Repeated saves for the same triple therefore replace one row instead of adding new ones.
 * updateRecord skips the lookup and calls save directly.
 */
package com.calvodor.nayo.utils

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.main2.NayoApplication
import com.calvodor.nayo.db.AppDb
import com.calvodor.nayo.model.AlertMessage
import reactive.GeocodeSource
import io.reactivex.rxjava3.schedulers.Schedulers

object ChatRecordHelper {

    @JvmStatic
    fun saveRecord(activity: FragmentActivity?, alertMessage: AlertMessage?) {
        // A null activity or message makes this a no-op, so nothing is queued.
        if (alertMessage == null || activity == null) return

        GeocodeSource.just(alertMessage)
            .subscribeOn(Schedulers.io())
            .map { upsertRecord(activity, it) }
            .subscribe()
    }

    @JvmStatic
    fun countRecords(activity: FragmentActivity?) {
        if (activity == null) return

        GeocodeSource.just("")
            .subscribeOn(Schedulers.io())
            .map {
                AppDb.getDatabase(activity).alertMessageDao().count()
            }
            .subscribe()
    }

    @JvmStatic
    fun saveRecordFromApp(app: Application, alertMessage: AlertMessage?) {
        // Only the message is checked here, and the Application serves as the Context, so records
        // can be saved without an activity.
        if (alertMessage == null) return

        GeocodeSource.just(alertMessage)
            .subscribeOn(Schedulers.io())
            .map { upsertRecord(app, it) }
            .subscribe()
    }

    @JvmStatic
    fun createAndSaveRecord(
        activity: FragmentActivity?,
        subType: String,
        otherId: String,
        content: String
    ) {
        // accountId, otherId and subType set here form the key upsertRecord matches on; createTime
        // is in epoch milliseconds.
        val alertMessage = AlertMessage().apply {
            accountId = NayoApplication.getInstance().accountId
            this.otherId = otherId
            this.subType = subType
            this.content = content
            createTime = System.currentTimeMillis()
        }

        // The message is built before this check, but with a null activity it is dropped without
        // being saved.
        if (activity != null) {
            GeocodeSource.just(alertMessage)
                .subscribeOn(Schedulers.io())
                .map { upsertRecord(activity, it) }
                .subscribe()
        }
    }

    @JvmStatic
    fun updateRecord(activity: FragmentActivity?, alertMessage: AlertMessage?) {
        if (alertMessage == null || activity == null) return

        GeocodeSource.just(alertMessage)
            .subscribeOn(Schedulers.io())
            .map {
                // save receives the caller's message as is, with no findRecord lookup, so its _id
                // is whatever the caller set.
                AppDb.getDatabase(activity).alertMessageDao().save(alertMessage)
            }
            .subscribe()
    }

    /**
     * Example: if findRecord returns a row with _id 7 for the same account, other id and sub type,
     * the incoming message takes _id 7 and update overwrites that row; if it returns null, the
     * message is inserted as a new row.
     */
    private fun upsertRecord(context: Context, alertMessage: AlertMessage) {
        val existingRecord = AppDb.getDatabase(context).alertMessageDao().findRecord(
            alertMessage.accountId,
            alertMessage.otherId,
            alertMessage.subType
        )

        if (existingRecord == null) {
            AppDb.getDatabase(context).alertMessageDao().insert(alertMessage)
        } else {
            // Copying the stored _id onto the incoming message lets update address the existing
            // row, and it also changes the caller's object.
            alertMessage._id = existingRecord._id
            AppDb.getDatabase(context).alertMessageDao().update(alertMessage)
        }
    }
}
