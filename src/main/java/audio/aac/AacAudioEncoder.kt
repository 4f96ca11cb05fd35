/*
 * Feeds raw audio byte arrays into a MediaCodec AAC encoder and drains its encoded output,
 * wrapping each encoded frame in a 7-byte ADTS header. encodeFrame queues one input buffer stamped
 * by getTimestampUs, then loops over dequeueOutputBuffer, reusing the shared bufferInfo for every
 * output. startEncoder must run before frames are fed. After releaseEncoder the encoder is null,
 * so encodeFrame returns at once.
 */
package audio.aac

import android.media.MediaCodec
import android.media.MediaMuxer
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

class AacAudioEncoder {

    val tag = "EvaAudioRecorder"

    /**
     * Reused for every dequeueOutputBuffer call; its flags and size are read right after each
     * dequeue, before the next call overwrites them.
     */
    val bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
    /**
     * Read from bufferInfo once, at construction; getTimestampUs uses it as the lower bound for
     * every timestamp it returns.
     */
    var presentationTime = bufferInfo.presentationTimeUs
    private var bitRate = 0
    private var recording = false
    private var encoder: MediaCodec? = null
    var outputBuffers: Array<ByteBuffer>? = null
    private var muxer: MediaMuxer? = null
    private var trackIndex = 0

    fun getTimestampUs(): Long {
        var us = System.nanoTime() / 1000
        // Clamps to presentationTime: with presentationTime 5000 and us 3000, us becomes 3000 +
        // 2000 = 5000, while 7000 stays 7000.
        us = if (us < presentationTime) {
            us + (presentationTime - us)
        } else us
        return us
    }

    fun releaseEncoder() {
        encoder?.stop()
        encoder?.release()
        // Once this is null, encodeFrame and startEncoder both return without doing anything.
        encoder = null
    }

    fun startEncoder() {
        encoder ?: return
        encoder!!.start()
    }

    // Writes the 7-byte ADTS header for an AAC frame of packetLen bytes (header included).
    fun writeAdtsHeader(packet: ByteArray, packetLen: Int) {
        val profile = 2 // AAC LC
        val freqIdx = 4 // 44.1KHz
        val chanCfg = 1 // mono
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF1.toByte()
        packet[2] = (((profile - 1) shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // The frame length is 13 bits spread over bytes 3 to 5. For packetLen 207, byte 3 gets 0
        // from 207 shr 11, byte 4 gets 25, and byte 5 gets (7 shl 5) + 0x1F = 255.
        packet[3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF) shr 3).toByte()
        packet[5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    fun encodeFrame(bytes: ByteArray) {
        if (encoder == null) {
            return
        }
        try {
            val encoderTemp = encoder
            val inputBufferIndex =
                encoderTemp!!.dequeueInputBuffer(0)
            if (inputBufferIndex >= 0) {
                val inputBuffer =
                    encoderTemp.getInputBuffer(inputBufferIndex)

                if (inputBuffer != null)  {
                    inputBuffer.clear()
                    inputBuffer.put(bytes)
                }
                encoder?.queueInputBuffer(
                    inputBufferIndex,
                    0, bytes.size,
                    getTimestampUs(), 0
                )
            }
            // Drains until the codec reports no more output for now, a buffer flagged end of
            // stream arrives, or no muxer is set.
            while (true) {
                val outputBufferIndex =
                    encoderTemp.dequeueOutputBuffer(bufferInfo, 0)
                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    break
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = encoderTemp.outputBuffers
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (muxer == null) {
                        break
                    }
                    val newFormat = encoderTemp.outputFormat
                    "encoder output format changed: $newFormat"
                    muxer?.start()
                } else if (outputBufferIndex < 0) {
                    "unexpected result from encoder.dequeueOutputBuffer: $outputBufferIndex"
                } else {
                    outputBuffers = encoderTemp.outputBuffers
                    if (outputBuffers == null) {
                        continue
                    }
                    val outputBuffer =
                        outputBuffers!![outputBufferIndex]
                    // Codec config data carries no audio frame, so its size is zeroed to skip the
                    // packaging step.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        bufferInfo.size = 0
                    }
                    if (bufferInfo.size != 0) {
                        if (muxer == null) {
                            encoderTemp.releaseOutputBuffer(outputBufferIndex, false)
                            break
                        } else {
                            // Header plus payload: a 200-byte encoded frame gives packetLen 207,
                            // with the payload copied in from offset 7.
                            val packetLen = outputBuffer.limit() + 7
                            val byteBuffer = ByteArray(packetLen)
                            writeAdtsHeader(byteBuffer, packetLen)
                            outputBuffer.get(byteBuffer, 7, outputBuffer.limit())
                            bufferInfo.presentationTimeUs = getTimestampUs()
                        }
                    }
                    // Every dequeued buffer has to be handed back to the codec, or it runs out of
                    // output buffers.
                    encoderTemp.releaseOutputBuffer(outputBufferIndex, false)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        break
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            e.toString()
        } catch (e: IOException) {
            e.toString()
        }
    }

}
