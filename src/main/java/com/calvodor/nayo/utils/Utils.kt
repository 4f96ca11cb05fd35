/*
 * Reports a chat message's media URLs, together with a reason and the reporting account id, and
 * also runs a callback after a delay that is tied to an activity's lifecycle.
 * reportMessageAttachment picks the content string from the attachment according to the message
 * type, then hands it to postReport. postReport builds a form map, adds the stored latitude and
 * longitude when they are present, and sends the request on the IO scheduler. The response is
 * delivered on the main thread to a callback that ignores success.
 */
package com.calvodor.nayo.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonElement
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.common.utils.StringUtils
import com.calvodor.nayo.im.attachment.BoxExchangeAttachment
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment
import com.calvodor.nayo.im.attachment.SnapChatAttachment
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment
import com.calvodor.nayo.lib.mvp.ApiObserver
import com.calvodor.nayo.lib.util.KeyValueStore
import app.config3.StringTable
import api.ApiClient
import app.http.ApiResponse
import decoding.DecoderHolder
import rx.SchedulerProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object Utils {

    @JvmStatic
    fun reportMessageAttachment(accId: String?, msg: IMMessage?, reason: String?) {
        // If any argument is null, the method returns without sending a report.
        if (accId == null || msg == null || reason == null) return
        var content = ""
        // Message types other than image, custom and video return without reporting. A custom
        // attachment that matches none of the listed classes is still reported, with empty
        // content.
        when (msg.msgType) {
            MsgTypeEnum.image -> {
                val attachment = msg.attachment as ImageAttachment
                content = attachment.url
            }
            MsgTypeEnum.custom -> {
                val attachment = msg.attachment
                if (attachment is SnapChatAttachment) {
                    content = if (attachment.url != null && attachment.url!!.contains(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf()))) {
                        attachment.url!!
                    } else {
                        attachment.url + ""
                    }
                } else if (attachment is SnapChatVideoAttachment) {
                    // Content is the video URL followed directly by the thumbnail URL, with no
                    // separator between them.
                    content = attachment.url + "" + attachment.thumbUrl + ""
                } else if (attachment is GiftUnlockPhotoAttachment) {
                    content = attachment.url
                } else if (attachment is BoxTaskRespAttachment) {
                    content = attachment.url
                } else if (attachment is BoxExchangeAttachment) {
                    content = (attachment as BoxExchangeAttachment).otherUrl
                }
            }
            MsgTypeEnum.video -> {
                // Because this is a safe cast, a video message whose attachment is not a
                // VideoAttachment is reported with empty content.
                val videoAttachment = msg.attachment as? VideoAttachment
                if (videoAttachment != null) {
                    content = videoAttachment.url + "" + videoAttachment.thumbUrl
                }
            }
            else -> return
        }
        postReport(accId, reason, content)
    }

    @JvmStatic
    fun delayAction(activity: AppCompatActivity?, timeInMillis: Long, runnable: () -> Unit) {
        if (activity == null) return
        // The coroutine runs in the activity's lifecycleScope. If the activity is destroyed before
        // the delay ends, the coroutine is cancelled and runnable is never called.
        activity.lifecycleScope?.launch {
            delay(timeInMillis)
            runnable()
        }
    }

    fun postReport(accId: String, reason: String, content: String) {
        val map = HashMap<String, String>()
        map[DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())] = reason
        map[DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())] = content
        map[DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())] = accId
        // Coordinates are read from the default key-value store. An empty value is left out of the
        // form, so the request is still sent without it.
        val lat = KeyValueStore.getDefaultInstance().readString(StringTable.LATITUDE_STORE_KEY)
        val lon = KeyValueStore.getDefaultInstance().readString(StringTable.LONGITUDE_STORE_KEY)
        if (!StringUtils.isEmpty(lat)) map[StringTable.LATITUDE_PARAM] = lat
        if (!StringUtils.isEmpty(lon)) map[StringTable.LONGITUDE_PARAM] = lon
        val body = ApiClient.createFormBody(map)
        // The report request is subscribed on the IO scheduler and its result is observed on the
        // main thread.
        ApiClient.getDefaultInstance()
            .report(body)
            .subscribeOn(Schedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(ReportResponseCallback())
    }

    /**
     * The success body is ignored. Any other outcome is handled by the ApiObserver base class.
     */
    class ReportResponseCallback : ApiObserver<JsonElement>() {
        override fun onSuccess(r: ApiResponse<JsonElement>) {
            // nothing
        }
    }
}
