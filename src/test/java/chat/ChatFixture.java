package chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.utils.ChatNavigator;
import com.netease.nimlib.LocalIm;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.main2.NayoApplication;

/** The logged-in state as the app stores it after login, and the chat screen opened as the app opens it. */
final class ChatFixture {
    static final String ME = "me-1";
    static final String PEER = "peer-7";

    private ChatFixture() {
    }

    /** What the login screen does with the server's user: saveUserInfo, then the IM logs that account in. */
    static void logIn() {
        LocalIm.reset();
        boxes.AppSession.logIn(ME, false);
    }

    /** The intent the router builds for the 1:1 chat with the peer. */
    static Intent chatIntent() {
        ActivityController<Activity> from = Robolectric.buildActivity(Activity.class).setup();
        ChatNavigator.openChat(from.get(), PEER);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        from.pause().stop().destroy();
        return intent;
    }

    static void settle() throws InterruptedException {
        settle(15);
    }

    /** Lets the main looper run rounds of 200 ms and the stand-in server answer (Rx io threads). */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(60);
        }
    }
}
