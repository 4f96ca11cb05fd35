/*
 * Passes the message list and the start index unchanged to the preview screen; a null activity
 * makes the call do nothing and opens no screen.
 */
package navigation;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import app.preview.GiftPreviewActivity;

/** Opens chat picture messages in the media preview. */
public final class ImagePreviewLauncher {

    private ImagePreviewLauncher() {
    }

    public static void start(Activity activity, ArrayList<IMMessage> messages, int position) {
        if (activity != null) {
            GiftPreviewActivity.startPreview(activity, messages, position);
        }
    }
}
