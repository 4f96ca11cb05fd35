package navigation;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.PaidPicActivity;
import decoding.DecoderHolder;

/** Opens a media message I sent, full screen. */
public final class MessageActionHelper {

    private MessageActionHelper() {
    }

    public static void openMessage(Activity activity, IMMessage message) {
        if (activity == null || message == null) {
            return;
        }
        Intent intent = new Intent(activity, PaidPicActivity.class);
        // the argument key the preview fragments read the message under
        intent.putExtra(DecoderHolder.decode(new byte[]{}, new byte[]{}), message);
        activity.startActivity(intent);
    }
}
