/*
 * Saves and deletes record and bookmark rows in the app database off the calling thread. Each call
 * wraps its single item in a one-element Flowable and moves work to the io scheduler. It then runs
 * the DAO insert or delete inside map and subscribes with no callbacks. Callers get control back
 * before the write runs, and no result or completion signal reaches them.
 */
package com.calvodor.nayo.utils

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.calvodor.nayo.db.AppDb
import com.calvodor.nayo.model.BoxTaskMessage
import com.calvodor.nayo.model.TaskBoxTip
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

object DbWriter {
    @JvmStatic
    fun saveRecord(context: FragmentActivity?, record: TaskBoxTip?) {
        // A null context or null item is dropped silently, with no database call and no error.
        if (record == null || context == null) {
            return
        }
        // subscribeOn(Schedulers.io()) makes the map body, and so the DAO call, run on an io
        // thread. The DAO's return value passes through map and is discarded by the bare
        // subscribe().
        Flowable.just(record)
            .subscribeOn(Schedulers.io()).map<Any> {
                AppDb.getInstance(context).recordDao().insert(
                    record
                )
            }.subscribe()
    }

    @JvmStatic
    fun saveBookmark(context: FragmentActivity?, bookmark: BoxTaskMessage?) {
        if (bookmark == null || context == null) {
            return
        }
        Flowable.just(bookmark)
            .subscribeOn(Schedulers.io()).map<Any> {
                AppDb.getInstance(context).bookmarkDao().insert(
                    bookmark
                )
            }.subscribe()
    }

    /**
     * This Application overload lets code with no Activity at hand save a bookmark. It otherwise
     * behaves the same as the FragmentActivity version.
     */
    @JvmStatic
    fun saveBookmark(context: Application?, bookmark: BoxTaskMessage?) {
        if (bookmark == null || context == null) {
            return
        }
        Flowable.just(bookmark)
            .subscribeOn(Schedulers.io()).map<Any> {
                AppDb.getInstance(context).bookmarkDao().insert(
                    bookmark
                )
            }.subscribe()
    }

    @JvmStatic
    fun saveRecord(context: Application?, record: TaskBoxTip?) {
        if (record == null || context == null) {
            return
        }
        Flowable.just(record)
            .subscribeOn(Schedulers.io()).map<Any> {
                AppDb.getInstance(context).recordDao().insert(
                    record
                )
            }.subscribe()
    }

    /**
     * Removal exists only with a FragmentActivity context. Application callers have no delete
     * counterpart here.
     */
    @JvmStatic
    fun removeRecord(context: FragmentActivity?, record: TaskBoxTip?) {
        if (record == null || context == null) {
            return
        }
        Flowable.just(record)
            .subscribeOn(Schedulers.io()).map<Any> {
                AppDb.getInstance(context).recordDao().delete(
                    record
                )
            }.subscribe()
    }

    @JvmStatic
    fun removeBookmark(context: FragmentActivity?, bookmark: BoxTaskMessage?) {
        if (bookmark == null || context == null) {
            return
        }
        Flowable.just(bookmark)
            .subscribeOn(Schedulers.io()).map<Any> {
                AppDb.getInstance(context).bookmarkDao().delete(
                    bookmark
                )
            }.subscribe()
    }
}
