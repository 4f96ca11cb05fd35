/*
 * Wraps an Android MediaMuxer that writes an MPEG-4 file, and holds back per-track writes until
 * both a video and an audio track exist and muxing has started. Callers add both tracks, call
 * startIfReady, write samples through writeVideoSample or writeAudioSample, then call
 * stopAndRelease; setOutputFile releases the current muxer and opens a new one.
 */
package audio.aac

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class MuxerWrapper @Throws(IOException::class) constructor(outFile: String) {
    private val tag = MuxerWrapper::class.java.simpleName

    private var muxer: MediaMuxer? = MediaMuxer(outFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

    private var videoTrackIndex = -1
    private var audioTrackIndex = -1
    private val noTrack = -1

    private val started = AtomicBoolean(false)

    // synchronized on the class so video and audio writes never interleave
    fun writeSample(trackIndex: Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        // The lock is the class object, so it is shared by every instance, not only this one.
        synchronized(MuxerWrapper::class.java) {
            muxer?.writeSampleData(trackIndex, buffer, info)
        }
    }

    fun writeVideoSample(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (videoTrackIndex != noTrack && started.get()) {
            writeSample(videoTrackIndex, buffer, info)
        }
    }
    fun writeAudioSample(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (audioTrackIndex != noTrack && started.get()) {
            writeSample(audioTrackIndex, buffer, info)
        }
    }

    // when both audio and video tracks have been added, start muxing
    fun startIfReady() {
        if (videoTrackIndex != noTrack && audioTrackIndex != noTrack) {
            muxer?.start()
            started.set(true)
        }
    }

    // stop and release the muxer
    fun stopAndRelease() {
        // stop is only called after a successful start; a muxer that never started is just
        // released.
        if (started.get()) muxer?.stop()
        muxer?.release()
        muxer = null
    }

    fun addAudioTrack(format: MediaFormat): Int {
        // After release the muxer is null, so the index becomes -1, which equals noTrack and reads
        // as no track.
        audioTrackIndex = muxer?.addTrack(format) ?: -1
        return audioTrackIndex
    }
    fun addVideoTrack(format: MediaFormat): Int {
        videoTrackIndex = muxer?.addTrack(format) ?: -1
        return videoTrackIndex
    }

    @Throws(IOException::class)
    fun setOutputFile(file: File) {
        stopAndRelease()
        muxer = MediaMuxer(file.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Clearing both indices and started means the new file needs its tracks added again and
        // startIfReady called before writes go through.
        videoTrackIndex = noTrack
        audioTrackIndex = noTrack
        started.set(false)
    }

    fun isStarted(): Boolean = started.get()
    fun hasVideoTrack() = videoTrackIndex != noTrack
    fun hasAudioTrack() = audioTrackIndex != noTrack
}
