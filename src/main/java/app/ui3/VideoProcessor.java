/*
 * Builds FFmpeg command lines for two video jobs, size-capped re-encoding and crop-then-scale, and
 * runs them asynchronously through FFmpegCommand.runCmd. Each method first derives target
 * dimensions floored to multiples of 16, then assembles a filter chain and a fixed set of H.264
 * options: 30 fps, 2M bitrate, a keyframe every 30 frames, superfast preset and CRF 23. An
 * anonymous CommonCallBack relays completion, error and progress to the optional VideoCallback and
 * skips it when null.
 */
package app.ui3;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.CommandParams;

import java.io.File;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

public class VideoProcessor {
    /**
     * onSuccess reports the output file plus dimensions. For compressVideo these are the input's
     * width and height; for cropVideo they are the computed crop output size.
     */
    public interface VideoCallback {
        void onSuccess(File file, int width, int height);
        void onError2(int code, String msg);
        void onProgress(int percent);
    }

    public static void compressVideo(
            @NonNull String inputPath,
            int videoWidth,
            int videoHeight,
            @NonNull File output,
            @Nullable VideoCallback callback) {

        // 核心压缩比例
        float videoMaxSize = 1920f;
        float compressRatio = 1;
        // Only the longer side is capped: a 3840x2160 input gives ratio 0.5, while an input whose
        // longer side is 1920 or less keeps ratio 1.
        int max = Math.max(videoWidth, videoHeight);
        if (max > videoMaxSize) {
            compressRatio = videoMaxSize / max;
        }

        // 高度对齐到 16 的倍数
        int height = (int) (videoHeight * compressRatio / 16f) * 16;

        // The height is fixed here, and FFmpeg derives the width from the input aspect, also
        // floored to 16: 3840 * 1072 / 2160 = 1905.8, and dividing by 16 gives 119.1, so the width
        // is 1904.
        String compressFilter = "scale=trunc(iw*oh/ih/16)*16:" + height;

        CommandParams command = new CommandParams();
        command.append("-hwaccel").append("none");
        command.append("-i").append(inputPath);
        command.append("-vf").append(compressFilter);
        command.append("-r").append("30"); // 帧率
        command.append("-b:v").append("2M"); // 视频 2M 的码率
        command.append("-g").append("30"); // I 帧间隔，关键帧间隔
        command.append("-c:v").append("libx264");
        command.append("-preset").append("superfast");
        command.append("-crf").append("23");
        command.append(output.getAbsolutePath());
        CollectionsKt.joinToString(Arrays.asList(command.get()), " ", "", "", -1, "...", null);
        FFmpegCommand.runCmd(command.get(), new CommonCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (callback != null) {
                    callback.onSuccess(output, videoWidth, videoHeight);
                }
            }

            @Override
            public void onError(int err, @Nullable String desc) {
                super.onError(err, desc);
                if (callback != null) {
                    callback.onError2(err, desc);
                }
            }

            @Override
            public void onProgress(int progress, long duration) {
                super.onProgress(progress, duration);
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }
        });
    }

    public static void cropVideo(
            @NonNull RectF cropRect,
            @NonNull String inputPath,
            int videoWidth,
            int videoHeight,
            int degree,
            @NonNull File output,
            @Nullable VideoCallback callback) {

        int cropWidth = (int) (cropRect.right - cropRect.left);
        int cropHeight = (int) (cropRect.bottom - cropRect.top);

        int videoW, videoH;
        // For quarter-turn rotations, width and height are swapped so the aspect comparison below
        // uses the upright frame.
        if (degree == 90 || degree == 270) {
            videoW = videoHeight;
            videoH = videoWidth;
        } else {
            videoW = videoWidth;
            videoH = videoHeight;
        }

        // 宽高对齐到 16 的倍数
        int outputWidth = (int) (Math.floor(cropWidth / 16f) * 16);
        int outputHeight = (int) (Math.floor(cropHeight / 16f) * 16);

        int maxSize = 720; // 短边上限
        // When the shorter crop side exceeds 720, it becomes 720 and the longer side follows the
        // crop aspect, floored to 16. A 1920x1080 crop gives 1920 / 1080 * 720 = 1280, so
        // 1280x720; a 1080x1920 crop gives 720x1280.
        if (Math.min(cropHeight, cropWidth) > maxSize) {
            if (cropWidth >= cropHeight) {
                outputWidth = (int) (Math.floor((int) (cropWidth * 1f / cropHeight * maxSize) / 16f) * 16);
                outputHeight = maxSize;
            } else {
                outputHeight = (int) (Math.floor((int) (maxSize / (cropWidth * 1f / cropHeight)) / 16f) * 16);
                outputWidth = maxSize;
            }
        }

        StringBuilder scaleBuilder = new StringBuilder();
        float scale;
        // A frame wider than the output aspect is scaled to the output height, with the width
        // following; otherwise it is scaled to the output width. With a 1920x1080 frame and a
        // 992x592 output, 1.78 > 1.68, so the frame becomes 1040x592 and the crop window is cut
        // from it.
        if (videoW * 1f / videoH > outputWidth * 1f / outputHeight) {
            scale = outputHeight * 1f / cropHeight;
            scaleBuilder.append("scale=");
            // 宽度对齐到 16 的倍数
            int w = (int) (videoW * 1f * outputHeight / videoH / 16f) * 16;
            scaleBuilder.append(w).append(":").append(outputHeight);
        } else {
            scale = outputWidth * 1f / cropWidth;
            scaleBuilder.append("scale=");
            // 高度对齐到 16 的倍数
            int h = (int) (videoH * 1f * outputWidth / videoW / 16f) * 16;
            scaleBuilder.append(outputWidth).append(":").append(h);
        }

        // The crop offsets are the rect's top-left corner multiplied by the same factor that maps
        // the crop size to the output size, truncated to whole pixels.
        int cropStartX = (int) (cropRect.left * scale);
        int cropStartY = (int) (cropRect.top * scale);

        scaleBuilder.append(",")
                .append("crop=")
                .append(outputWidth)
                .append(":").append(outputHeight)
                .append(":").append(cropStartX)
                .append(":").append(cropStartY);

        CommandParams command = new CommandParams();
        command.append("-hwaccel").append("none");
        command.append("-i").append(inputPath);
        command.append("-vf").append(scaleBuilder.toString());
        command.append("-r").append("30");  // 帧率
        command.append("-g").append("30");  // I 帧间隔，关键帧间隔
        command.append("-b:v").append("2M");
        command.append("-b:a").append("128k");
        command.append("-c:v").append("libx264");
        command.append("-preset").append("superfast");
        command.append("-crf").append("23");
        command.append(output.getAbsolutePath());

        CollectionsKt.joinToString(Arrays.asList(command.get()), " ", "", "", -1, "...", null);

        // Copied into effectively final locals because the anonymous callback captures them.
        int finalOutputWidth = outputWidth;
        int finalOutputHeight = outputHeight;
        FFmpegCommand.runCmd(command.get(), new CommonCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (callback != null) {
                    callback.onSuccess(output, finalOutputWidth, finalOutputHeight);
                }
            }

            @Override
            public void onError(int err, @Nullable String desc) {
                super.onError(err, desc);
                if (callback != null) {
                    callback.onError2(err, desc);
                }
            }

            @Override
            public void onProgress(int progress, long duration) {
                super.onProgress(progress, duration);
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }
        });
    }

}
