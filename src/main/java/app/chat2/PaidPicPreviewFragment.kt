/*
 * Plays the media of one chat message in a looping player, with a cover layout on top that can
 * blur the media and start a timed preview. initView reads the message and its data from the
 * arguments, starts playback, and wires the render, cover and event callbacks. The cover's
 * callbacks call applyBlur, resetBlur and startPreview. Blur uses RenderEffect on API 31 and
 * later; below that it uses a TextureSnapshotOverlay over the player's TextureView, which is kept
 * in blurHelper until the view is destroyed.
 */
package app.chat2

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.FragmentPaidPicPreviewVideoBinding
import decoding.DecoderHolder
import app.event.IMMessageEvent
import app.player.VideoRenderHolder
import app.ui.RenderVideoPlayer.RenderListener
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.calvodor.nayo.im.attachment.PaidPicAttachment
import com.calvodor.nayo.lib.event.EventBus
import com.calvodor.nayo.lib.event.EventHandler
import com.calvodor.nayo.lib.model.ChatMessage
import com.calvodor.nayo.lib.mvp.BasePresenter
import com.calvodor.nayo.lib.mvp.MvpView
import com.calvodor.nayo.lib.util.LoadingDialog
import com.calvodor.nayo.utils.PaidPicHelper
import com.calvodor.nayo.utils.TextureSnapshotOverlay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaidPicPreviewFragment : BaseFragment<BasePresenter<*>>() {
    private var binding: FragmentPaidPicPreviewVideoBinding? = null

    /** 原始消息对象 */
    private var message: IMMessage? = null

    /** 消息数据 */
    private var burnData: ChatMessage? = null

    /** 静止模糊背景 */
    private var blurHelper: TextureSnapshotOverlay? = null

    /**
     * Used only on the RenderEffect path, where the attachment value is multiplied by it. For
     * example, a blur of 8 gives a radius of 80.
     */
    private val blurScale = 10f // 基准模糊系数

    /**
     * Holds the running preview timer so that a new preview can cancel the one before it.
     */
    private var previewJob: Job? = null

    override fun initView() {
        burnData = arguments?.getSerializable(DecoderHolder.decode(byteArrayOf(), byteArrayOf())) as? ChatMessage
        message = arguments?.getSerializable(DecoderHolder.decode(byteArrayOf(), byteArrayOf())) as? IMMessage

        // 初始化播放器配置（0 = TextureView 渲染）
        binding?.videoView?.setRenderType(0)

        // 初始化播放器配置
        binding?.videoView?.setIsTouchWiget(false)
        binding?.videoView?.backButton?.alpha = 0f
        binding?.videoView?.startButton?.alpha = 0f
        binding?.videoView?.isLooping = true

        // 获取视频地址
        val url = getMediaUrl()
        // getMediaUrl returns null for other attachment types, so the player may be set up with a
        // null url.
        binding?.videoView?.setUp(url, true, null, null)

        // 开始播放
        binding?.videoView?.startPlayLogic()

        // Shows a loading dialog until onTextureReady dismisses it. onDestroyView also dismisses
        // it in case no frame ever arrived.
        LoadingDialog.show(context)
        DecoderHolder.decode(byteArrayOf(), byteArrayOf())

        binding?.videoView?.setOnRenderListener(object : RenderListener {
            override fun onTextureReady(holder: VideoRenderHolder?) {
                LoadingDialog.dismiss2()
                // The dialog is dismissed before this check, so it closes even when the fragment
                // is already detached.
                if (isDetached) return

                // 加载封面信息
                burnData?.let { burn ->
                    val msg = message ?: return
                    // The cover needs both the message data and the message itself; if either is
                    // null, nothing is drawn.
                    binding?.coverLayout?.setInfoData(Pair(burn, msg))
                }
            }

            override fun onSurfaceAvailable(surface: Surface?) {
                // 视频宽高
                binding?.videoView?.renderProxy?.let { proxy ->
                    val width = binding?.videoView?.renderProxy?.renderView?.width ?: 0
                    val height = binding?.videoView?.renderProxy?.renderView?.height ?: 0 // 高度
                    // 初始化模糊层
                    binding?.ivBlurCover?.layoutParams?.width = width
                    // Sizes the blur cover to the render view so that the overlay covers the same
                    // area as the video. A null view gives 0 by 0.
                    binding?.ivBlurCover?.layoutParams?.height = height
                    binding?.ivBlurCover?.requestLayout()
                }
            }
        })

        binding?.coverLayout?.apply {
            // 模糊
            blurCallback = { isShow ->
                if (isShow) applyBlur() else resetBlur()
            }
            // 仅自己显示
            selfShowBack = { isShow ->
                if (isShow) applyBlur() else resetBlur()
            }

            // Tapping preview removes the blur cover and starts the timer in startPreview.
            previewCallback = {
                startPreview()
            }
        }

        // 消息更新后刷新封面信息
        EventBus.registerEvent(this, object : EventHandler<IMMessageEvent> {
            override fun getEventType(): String {
                return DecoderHolder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onEvent(event: IMMessageEvent?) {
                // Only events for the same message are handled. The stored message is replaced
                // with the updated copy and the cover is redrawn from it.
                if (message != null && message!!.isTheSame(event?.message)) {
                    message = event?.message
                    // 加载封面信息
                    burnData?.let { burn ->
                        val msg = message ?: return
                        binding?.coverLayout?.setInfoData(Pair(burn, msg))
                    }
                }
            }
        })
    }

    override fun inflateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        binding = FragmentPaidPicPreviewVideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        LoadingDialog.dismiss2()
        // Releasing and clearing the helper means the next applyFallbackBlur builds a new one for
        // the new view.
        blurHelper?.release()
        blurHelper = null
        super.onDestroyView()
    }

    /** 处理底部导航栏 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the cover layout's left, top and right padding and sets its bottom padding to the
        // system bar height. The insets are returned unchanged so that other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding?.coverLayout?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, systemBars.bottom) }
            insets
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return BasePresenter<MvpView>(null)
    }

    fun getMediaUrl(): String? {
        val attachment = message?.attachment ?: return null
        return when (attachment) {
            is PaidPicAttachment -> attachment.mediaUrl()
            is VideoAttachment -> attachment.getUrl()
            else -> null
        }
    }

    private fun startPreview() {
        binding?.ivBlurCover?.setVisibility(View.GONE)
        // videoLookTime is in seconds, so 3.5 becomes 3500 ms. If it is missing, the value is 0
        // and the delay ends at once.
        val burnTime = (burnData?.burnDto?.base?.videoLookTime
            ?: 0f) * 1000L

        // Cancelling first keeps repeated taps from stacking timers, so each tap restarts the
        // countdown.
        previewJob?.cancel()
        previewJob = lifecycleScope.launch {
            delay(burnTime.toLong())
            // 将此消息标记为已读
            message?.let { PaidPicHelper.markPaidPic(it) }
            if (isDetached) return@launch

            burnData?.let { burn ->
                val msg = message ?: return@launch

                binding?.coverLayout?.refresh()
            }
        }
    }

    fun resetBlur() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding?.ivBlurCover?.setVisibility(View.GONE)
            // On this path applyBlur set the cover's alpha to 0, so it has to be restored for the
            // next show.
            binding?.ivBlurCover?.setAlpha(1f) // 🔥 必须恢复
            binding?.videoView?.setRenderEffect(null)
            binding?.ivBlurCover?.setRenderEffect(null)
        } else {
            binding?.videoView?.alpha = 1f
            binding?.ivBlurCover?.setVisibility(View.GONE)
            // The helper is stopped but kept, so the next applyFallbackBlur reuses it instead of
            // creating a new one.
            blurHelper?.stop()
        }
    }

    /** 开启模糊 */
    fun applyBlur() {
        // The blur strength comes from the paid-picture attachment. Any other attachment gets the
        // maximum of 25.
        var value = if (message?.attachment is PaidPicAttachment) {
            (message?.attachment as? PaidPicAttachment)?.blur ?: 0f
        } else {
            25f
        }
        // 容错防呆：避免 attachment 里的值是 0 或者被删掉导致模糊失效
        if (value == 0f || value > 25f) {
            value = 25f
        }

        binding?.ivBlurCover?.setVisibility(View.VISIBLE)

        // The cover is kept transparent here, so the blurred video itself is what shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // --- Android 12 及以上 ---
            binding?.ivBlurCover?.setAlpha(0f)

            binding?.ivBlurCover?.setRenderEffect(
                RenderEffect.createBlurEffect(
                    value * blurScale,
                    value * blurScale,
                    Shader.TileMode.CLAMP
                )
            )
            binding?.videoView?.setRenderEffect(
                RenderEffect.createBlurEffect(
                    value * blurScale,
                    value * blurScale,
                    Shader.TileMode.CLAMP
                )
            )


        } else {
            // Android 12 以下
            applyFallbackBlur(value)
        }
    }


    fun applyFallbackBlur(radius: Float) {
        // The first call dims the video to 0.1 and creates the snapshot overlay. Later calls only
        // update the radius and restart it.
        if (blurHelper == null) {
            // 将视频层的不透明度降到 0.1
            binding?.videoView?.alpha = 0.1f

            val view =
                binding?.videoView?.renderProxy?.renderView as? TextureView ?: return
            blurHelper = TextureSnapshotOverlay(view, binding?.ivBlurCover)
        }
        // This radius is the unscaled value from applyBlur, unlike the RenderEffect path, which
        // multiplies it by blurScale.
        blurHelper?.blurRadius = radius
        blurHelper?.start()
    }

}
