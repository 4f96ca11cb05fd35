/*
 * Checks the push-notification route into a chat. After login, SplashActivity is launched with the
 * app's launcher intent carrying a push payload that names the peer. The test settles the looper
 * until the splash starts another activity. That activity must be MainActivity, with an extra
 * whose value is the peer id.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.netease.nimlib.LocalIm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.facecheck.SplashActivity;
import decoding.DecoderHolder;
import stubs.server.NayoServer;
import stubs.server.Reply;

/** A way into the chats from outside: a push notification opens the app on the main screen with its chat (H57). */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        NayoServer.start();
        NayoServer.clear();
        ChatFixture.logIn();
    }

    @After
    public void tearDown() {
        NayoServer.stop();
    }

    @Test
    public void aPushNotificationOpensTheMainScreenWithItsChat() throws Exception {
        // Twelve identical ok replies give each of up to twelve splash requests the same
        // logged-in, finished session answer.
        for (int i = 0; i < 12; i++) {
            NayoServer.enqueue(Reply.ok("{\"accountId\":\"" + ChatFixture.ME + "\",\"sessionId\":\"session-1\",\"finished\":true}"));
        }
        // the push payload names the chat under a hidden key (one token here)
        String key = DecoderHolder.decode(new byte[]{}, new byte[]{});
        // The payload rides on the launcher intent under LocalIm.PUSH_PAYLOAD_EXTRA, as a one-key
        // JSON object keyed by the decoded token.
        Intent push = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra(LocalIm.PUSH_PAYLOAD_EXTRA, "{\"" + key + "\":\"" + ChatFixture.PEER + "\"}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, push).setup();
        Intent next = null;
        // Polls at most 40 single-round settles, about 8 s of looper time, and stops at the first
        // started activity.
        for (int i = 0; i < 40 && next == null; i++) {
            ChatFixture.settle(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        // The splash is destroyed before the checks, so a failing assertion does not leave it
        // running.
        splash.pause().stop().destroy();
        assertEquals("app.main.MainActivity", next.getComponent().getClassName());
        android.os.Bundle extras = next.getExtras();
        // The extra's key is not fixed here, so any extra whose value equals the peer id passes.
        assertTrue(extras.keySet().stream().anyMatch(k -> ChatFixture.PEER.equals(extras.get(k))));
    }
}
