/*
 * Static helpers that keep a shared list of activities, write push-message records to the app
 * database on the RxJava io scheduler, and update the local extension of chosen IM messages. Each
 * database method returns early when its message or context is null. Otherwise it wraps the
 * message in a one-item stream whose map step does the insert, delete or update. subscribe() takes
 * no callbacks, so the result is dropped. markMessage calls updateMessageExtension, which finds
 * the message by uuid, writes the values, saves the message through MsgService and then posts an
 * IMMessageEvent.
 */
package com.calvodor.nayo.utils

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.calvodor.nayo.db.AppDb
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment
import com.calvodor.nayo.im.attachment.BoxTaskAttachment
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment
import com.calvodor.nayo.lib.event.EventBus
import com.calvodor.nayo.lib.util.CollectionUtils2
import com.calvodor.nayo.model.PelnoVelPushMessage
import app.event.IMMessageEvent
import decoding.StringDecoder
import decoding.DecoderHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.RxSource

object ImHelper {

    /**
     * This list has no locking of its own. add allows duplicates, and remove drops only the first
     * equal entry.
     */
    @JvmField
    val activities = ArrayList<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun markMessage(messageUuid: String, key: String) {
        // Sets only the main value. The three extra values are passed as null, so their keys are
        // left untouched.
        updateMessageExtension(messageUuid, key, null, null, null)
    }

    @JvmStatic
    fun storeMessage(app: Application?, message: PelnoVelPushMessage?) {
        if (message == null || app == null)
            return
        // The map step runs the insert on the io scheduler, after observeOn, and the value it
        // returns is not used.
        RxSource.just(message)
            .observeOn(Schedulers.io())
            .map {
                AppDb.getWhichDatabase(app).pelnoVelMessageBmx().insert(message)
            }
            .subscribe()
    }

    @JvmStatic
    fun deleteBmx(app: Application?, message: PelnoVelPushMessage?) {
        if (message == null || app == null)
            return
        // Same pattern as storeMessage, but the record goes through delWithId.
        RxSource.just(message)
            .observeOn(Schedulers.io())
            .map {
                AppDb.getWhichDatabase(app).pelnoVelMessageBmx()
                    .delWithId(message)
            }
            .subscribe()
    }

    @JvmStatic
    fun deleteBmxForActivity(activity: FragmentActivity?, message: PelnoVelPushMessage?) {
        if (message == null || activity == null)
            return
        // Same as deleteBmx, except that the database is obtained from the activity instead of the
        // Application.
        RxSource.just(message)
            .observeOn(Schedulers.io())
            .map {
                AppDb.getWhichDatabase(activity).pelnoVelMessageBmx()
                    .delWithId(message)
            }
            .subscribe()
    }

    @JvmStatic
    fun updateBmxForActivity(activity: FragmentActivity?, message: PelnoVelPushMessage?) {
        if (message == null || activity == null)
            return
        // Same pattern again, with the record passed to updateWithId on the io scheduler.
        RxSource.just(message)
            .observeOn(Schedulers.io())
            .map {
                AppDb.getWhichDatabase(activity).pelnoVelMessageBmx().updateWithId(message)
            }
            .subscribe()
    }

    // 更新相册/拍照挑战/盒子任务消息的本地扩展并通知刷新
    @JvmStatic
    fun updateMessageExtension(
        messageUuid: String,
        value: String,
        extraValue1: String?,
        extraValue2: String?,
        extraValue3: String?
    ) {
        val de: StringDecoder = DecoderHolder.INSTANCE
        RxSource.just(messageUuid)
            .observeOn(Schedulers.io())
            .map {
                val messageService = NIMClient.getService(MsgService::class.java)
                // A blocking query is used because this runs on the io scheduler. A uuid with no
                // stored message gives an empty list, and then nothing changes and no event is
                // sent.
                val messageList = messageService.queryMessageListByUuidBlock(listOf(messageUuid))
                if (CollectionUtils2.isNotEmpty(messageList)) {
                    val imMessage = messageList?.get(0)
                    // Only album random, photo challenge and box task attachments are changed. Any
                    // other message is left as it is.
                    if (imMessage != null && (imMessage.attachment is AlbumRandomAttachment
                                || imMessage.attachment is PhotoChallengeAttachment
                                || imMessage.attachment is BoxTaskAttachment)
                    ) {
                        // Existing entries are kept, and only the keys written below are
                        // overwritten. A message with no extension starts from an empty map.
                        val extension = imMessage.localExtension ?: HashMap()
                        extension[de.decode(byteArrayOf(), byteArrayOf())] = value
                        // Null extras are skipped, so a null never clears a value stored earlier.
                        if (extraValue1 != null) {
                            extension[de.decode(byteArrayOf(), byteArrayOf())] = extraValue1
                        }
                        if (extraValue2 != null) {
                            extension[de.decode(byteArrayOf(), byteArrayOf())] = extraValue2
                        }
                        if (extraValue3 != null) {
                            extension[de.decode(byteArrayOf(), byteArrayOf())] = extraValue3
                        }
                        // The extension is assigned back and saved before the event is posted, so
                        // listeners receive the stored state.
                        imMessage.localExtension = extension
                        messageService.updateIMMessage(imMessage)
                        EventBus.sendEventGlobal(IMMessageEvent(imMessage))
                    }
                }
            }.subscribe()
    }
}
