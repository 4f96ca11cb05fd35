package app.pelnovel;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.PaidPicActivity;
import decoding.DecoderHolder;

/** Plays a received burn-after-read video in the paid/burn media screen. */
public final class BurnVideoPlayer {

    private BurnVideoPlayer() {
    }

    public static void play(Context context, IMMessage message) {
        if (context == null || message == null) {
            return;
        }
        Intent intent = new Intent(context, PaidPicActivity.class);
        // the argument key the preview fragments read the message under
        intent.putExtra(DecoderHolder.decode(new byte[]{}, new byte[]{}), message);
        context.startActivity(intent);
    }
}
