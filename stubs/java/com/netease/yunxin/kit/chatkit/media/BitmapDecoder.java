// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapDecoder {
    /** Saves the first frame of the video as a JPEG at thumbPath; false when no frame can be had. */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null) return false;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) return false;
            File out = new File(thumbPath);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
        } catch (Exception e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }
}
