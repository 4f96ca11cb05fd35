/*
 * Shows a paid picture with a timed preview. initView reads a ChatMessage and an IMMessage from
 * the arguments and wires the cover layout's callbacks to the image loaders and to
 * startBurnCountdown. The countdown shows the paid image, waits the configured look time, then
 * marks the message through PaidPicHelper and refreshes the cover. An event handler swaps in newer
 * copies of the same message so the cover tracks its current state.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.FragmentPaidPicPreviewImageBinding
import decoding.DecoderHolder
import app.event.IMMessageEvent
import image.ImageLoader
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.calvodor.nayo.im.attachment.PaidPicAttachment
import com.calvodor.nayo.lib.event.EventBus
import com.calvodor.nayo.lib.event.EventHandler
import com.calvodor.nayo.lib.model.ChatMessage
import com.calvodor.nayo.lib.mvp.BasePresenter
import com.calvodor.nayo.utils.PaidPicHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BurnPreviewFragment : BaseFragment<BasePresenter<*>>() {
    private var message: IMMessage? = null
    private var burnData: ChatMessage? = null
    private var binding: FragmentPaidPicPreviewImageBinding? = null
    /**
     * Holds the single pending countdown, so a new preview can cancel the old one.
     */
    private var countdownJob: Job? = null


    override fun initView() {
        burnData =
            arguments?.getSerializable(DecoderHolder.decoder.decode(byteArrayOf(),byteArrayOf())) as? ChatMessage
        message = arguments?.getSerializable(DecoderHolder.decoder.decode(byteArrayOf(),byteArrayOf())) as? IMMessage
        // binding is set only in inflateView; if it is still null here, none of the callbacks are
        // wired and nothing is shown.
        binding?.coverLayout?.run {
            blurCallback = {
                loadBlurImage(it)
            }
            previewCallback = {
                startBurnCountdown()
            }
            selfShowBack = {
                loadPaidBlur()
            }
            // The cover gets data only when both arguments were found and had the expected types.
            if (burnData != null && message != null) {
                setInfoData(Pair(burnData!!, message!!))
            }
        }
        EventBus.registerEvent(this, object : EventHandler<IMMessageEvent> {
            override fun getEventType(): String =
                DecoderHolder.decoder.decode(byteArrayOf(),byteArrayOf())

            override fun onEvent(event: IMMessageEvent?) {
                DecoderHolder.decoder.decode(byteArrayOf(),byteArrayOf())
                message?.isTheSame(event?.message)
                // Only an event carrying the same message as the one held replaces it. A null
                // event or a null held message leaves everything unchanged.
                if (message != null && message!!.isTheSame(event?.message)) {
                    message = event?.message
                    if (burnData != null && message != null) {
                        binding?.coverLayout?.setInfoData(Pair(burnData!!, message!!))
                    }
                }
            }
        })
    }

    override fun createPresenter(): BasePresenter<*> {
        return BasePresenter<Nothing>(null)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentPaidPicPreviewImageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom system-bar inset becomes the cover's height offset, and the insets are passed
        // on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding?.coverLayout?.applyHeightOffset(systemBars.bottom)
            insets
        }
    }


    private fun startBurnCountdown() {
        loadPaidBlur()
        // The look time is in seconds as a float, so 3.5 becomes 3500 ms. If it is missing, the
        // value is 0 and the delay ends at once.
        val durationMillis = ((burnData?.burnDto?.base?.imgLookTime ?: 0f) * 1000).toLong()
        DecoderHolder.decoder.decode(byteArrayOf(),byteArrayOf())
        // Cancelling first means repeated previews restart the timer instead of marking the
        // message twice.
        countdownJob?.cancel()
        // Once the viewing time has elapsed, hand the message to PaidPicHelper and refresh the cover layout
        countdownJob = lifecycleScope.launch {
            delay(durationMillis)
            message?.let { PaidPicHelper.markPaidPic(it) }
            // Skips the refresh if the fragment is detached or its data has gone away. The mark on
            // the line above has already happened either way.
            if (!isDetached && burnData != null && message != null) {
                DecoderHolder.decoder.decode(byteArrayOf(),byteArrayOf())
                binding?.coverLayout?.refresh()
            }
        }
    }

    private fun loadBlurImage(blurred: Boolean) {
        val attachment = message?.attachment as? ImageAttachment ?: return
        val url = attachment.url
        val transformation = if (blurred) {
            // A blur radius of 25 with sampling 20; false loads the plain image.
            BlurTransformation(25, 20)
        } else null
        ImageLoader.load(binding?.imageView, url, transformation)
    }

    private fun loadPaidBlur() {
        val paidPicAttachment = message?.attachment as? PaidPicAttachment ?: return
        val url = paidPicAttachment.mediaUrl()
        val transformation = binding?.coverLayout?.let {
            // Blurs only when the cover is both locked and read; otherwise the image loads
            // unblurred.
            if (it.isLock && it.isRead) {
                var intensity = paidPicAttachment.blur
                // An intensity of 0 or above 25 is clamped to 25, so 40 becomes 25, while 12.7
                // becomes 12 after toInt.
                if (intensity == 0f || intensity > 25f) {
                    intensity = 25f
                }
                BlurTransformation(intensity.toInt(), 20)
            } else {
                null
            }
        }
        ImageLoader.load(binding?.imageView, url, transformation)
    }
}
