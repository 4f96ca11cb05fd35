/*
 * Robolectric tests that drive the app from its launcher through login to the main screen, with a
 * stub server started once for the whole class. Before each test, the server is cleared and the
 * stored account, session and phone keys are overwritten. Each test then queues replies, starts a
 * screen and pumps the main looper while background threads answer. The screen that opens next is
 * read from the application shadow's queue of started activities. fromSplash advances the looper
 * clock so the splash's delayed work runs, while settle and awaitNext run only tasks that are
 * already due.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import app.bootstrap.TextPairHelper;
import app.config3.StringTable;
import app.facecheck.FaceCheckActivity;
import app.facecheck.LoginActivity;
import app.facecheck.LoginActivity2;
import app.facecheck.PhoneLoginActivity;
import app.facecheck.SplashActivity;
import app.main.MainActivity;
import app.main2.NayoApplication;
import app.preview.BrowserActivity;
import app.ui2.SettingsActivity;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.LinkSpan;
import com.netease.nimlib.LocalIm;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubs.server.NayoServer;
import stubs.server.Reply;

/**
 * Jobs A1-A6 and A9: from the launcher to the main screen, and the routing the start rests on. Phone login (A3) runs
 * only up to its checks: its "next" first hides the keyboard through a service whose name is hidden, and
 * getSystemService answers null for it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    /** One answer fit for every start request (config and user): the stand-in's paths are hidden alike. */
    private static String user(boolean finished, String improveType) {
        // A null improveType leaves the field out. For example, user(false, "AI_ANALYZE") gives
        // {"finished":false,"accountId":"a1","sessionId":"s1","improveType":"AI_ANALYZE"}.
        return "{\"finished\":" + finished + ",\"accountId\":\"a1\",\"sessionId\":\"s1\""
                + (improveType == null ? "" : ",\"improveType\":\"" + improveType + "\"") + "}";
    }

    /**
     * This shadowed application records every activity the code starts, and next() reads that
     * record.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        // Started once per class and stopped in stop(), so every test shares one server and must
        // clear it in reset().
        NayoServer.start();
    }

    @AfterClass
    public static void stop() {
        NayoServer.stop();
    }

    @Before
    public void reset() {
        NayoServer.clear();
        // The flag is static, so a login screen shown by an earlier test would otherwise still
        // count as visible.
        LoginActivity.isVisible.set(false);
        // The keys are overwritten rather than left to chance, because tests such as
        // aSavedSessionResumesOnTheMainScreen write real ids into the shared store.
        KeyValueStore.getInstance().putString(StringTable.KEY_ACCOUNT_ID, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "");
        KeyValueStore.getInstance().putString(StringTable.KEY_PHONE, "");
    }

    private void answerAll(String data) {
        // Twelve identical replies mean up to twelve start requests, in any order, get the same
        // answer. Unused replies stay queued until the next clear().
        for (int i = 0; i < 12; i++) {
            NayoServer.enqueue(Reply.ok(data));
        }
    }

    /** Starts the launcher as Android does and returns the screen it opens next (waits up to 10 s). */
    private String fromSplash() throws Exception {
        // The package manager's launch intent gives the splash the same action and category that a
        // launcher tap would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Each round advances the looper clock 250 ms and sleeps 50 ms of real time so worker
        // threads can post back. Fifty rounds cover 12.5 s of looper time before returning null.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
            String next = next();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * Unlike fromSplash, this never moves the looper clock, so delayed tasks stay queued. Each of
     * the 50 rounds costs about 200 ms of real time inside settle.
     */
    private String awaitNext() throws Exception {
        for (int i = 0; i < 50; i++) {
            settle();
            String next = next();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private String next() {
        // getNextStartedActivity removes the intent it returns. An intent without a component is
        // therefore consumed and reported as null, and polling goes on.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aSavedSessionResumesOnTheMainScreen() throws Exception {
        KeyValueStore.getInstance().putString(StringTable.KEY_ACCOUNT_ID, "a1");
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "s1");
        answerAll(user(true, null));
        assertEquals(MainActivity.class.getName(), fromSplash());
        // The saved ids must reach the server, not just lead to the right screen.
        assertTrue(NayoServer.requests().stream().anyMatch(r -> r.carries("a1") && r.carries("s1")));
    }

    @Test
    public void anUnfinishedProfileGoesToSignUpOrTheSelfieCheck() throws Exception {
        KeyValueStore.getInstance().putString(StringTable.KEY_ACCOUNT_ID, "a1");
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "s1");
        answerAll(user(false, null));
        // An unfinished profile with no improveType opens the sign-up screen, while AI_ANALYZE
        // opens the selfie check.
        assertEquals(LoginActivity2.class.getName(), fromSplash());

        // Without this clear, the remaining replies from the first run would answer the second
        // splash start.
        NayoServer.clear();
        answerAll(user(false, "AI_ANALYZE"));
        assertEquals(FaceCheckActivity.class.getName(), fromSplash());
    }

    @Test
    public void withoutASessionTheLoginScreenListsTheServersLoginTypesAndOpensPhoneLogin() throws Exception {
        answerAll("{\"loginTypesNew\":[{\"buttonName\":\"Phone\",\"loginType\":\"" + TextPairHelper.encodePair("", "") + "\"}]}");
        assertEquals(LoginActivity.class.getName(), fromSplash());
        // The splash's start of this screen was only recorded as an intent, so the screen is built
        // here directly.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        assertEquals("Phone", login.loginTypeAdapter.getItem(0).getButtonName());
        // Without measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        login.binding.rvLoginTypes.measure(1080, 1920);
        login.binding.rvLoginTypes.layout(0, 0, 1080, 1920);
        login.binding.rvLoginTypes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), awaitNext());
    }

    @Test
    public void theTermsLineOpensSettingsPagesAndRetryShowsOnlyWhenTheConfigFails() throws Exception {
        answerAll("{\"showPrivacy\":1}");
        assertEquals(LoginActivity.class.getName(), fromSplash());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        assertTrue(login.binding.tvProtocol.isShown());
        assertFalse(login.binding.btnRetry.isShown());
        // The settings screen is the reference: clicking its terms and privacy views yields the
        // URLs the two spans must open, in that order.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Spanned line = (Spanned) login.binding.tvProtocol.getText();
        LinkSpan[] links = line.getSpans(0, line.length(), LinkSpan.class);
        assertEquals(2, links.length);
        View[] pages = {settings.binding.tvTerms, settings.binding.tvPrivacy};
        for (int i = 0; i < 2; i++) {
            pages[i].performClick();
            // The settings URL is read before the span is clicked, because each
            // getNextStartedActivity call removes one intent.
            String page = shadowOf(app).getNextStartedActivity().getStringExtra(BrowserActivity.EXTRA_URL);
            links[i].onClick(login.binding.tvProtocol);
            assertEquals(page, shadowOf(app).getNextStartedActivity().getStringExtra(BrowserActivity.EXTRA_URL));
        }

        NayoServer.clear();
        // A 500 reply makes the config request fail, which is the only case where the retry button
        // should appear.
        NayoServer.enqueue(Reply.http(500));
        login.presenter.initAppConfig(login); // as the screen asks when it holds no config
        // Waiting for the request before settle ensures the failed result has been posted before
        // the looper runs.
        NayoServer.awaitRequests(1, 5000);
        settle();
        assertTrue(login.binding.btnRetry.isShown());
    }

    @Test
    public void thePhoneScreenShowsTheServersCountryCode() throws Exception {
        answerAll("{\"registerConfig\":{\"countryCodes\":[{\"code\":44,\"nameBrief\":\"GB\"}]}}");
        assertEquals(LoginActivity.class.getName(), fromSplash());
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // Only the end of the text is checked, so whatever precedes the code does not matter.
        assertTrue(screen.binding.countryText.getText().toString().endsWith("44"));
    }

    @Test
    public void anEmptyOrShortPhoneNumberOrCodeSendsNothing() throws Exception {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the phone step, not its keyboard call after
        assertFalse(screen.binding.nextButton.isEnabled());
        // Ten digits are enough to enable the next button.
        screen.binding.phoneInput.setText("5551234567");
        assertTrue(screen.binding.nextButton.isEnabled());
        int sent = NayoServer.requests().size();
        // A two-digit code followed by clearing the field must not trigger any request, which the
        // count taken beforehand checks.
        screen.binding.codeInput.editText.setText("43");
        screen.binding.codeInput.editText.setText("");
        settle();
        assertEquals(sent, NayoServer.requests().size());
    }

    @Test
    public void googleAndFacebookStopAtTheirSignInServiceWhichAnswersNotSignedIn() throws Exception {
        NayoServer.enqueue(Reply.ok("{}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        int before = NayoServer.requests().size();
        login.loginWithGoogle();
        settle();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // The Google sign-in screen is started for a result with request code 600. It is then
        // answered as cancelled, with no data.
        assertEquals(600, signIn.requestCode);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        login.loginWithFacebook();
        settle();
        // Neither provider may reach the server, and any screen started must lie outside the app's
        // own packages.
        assertEquals(before, NayoServer.requests().size());
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent().getClassName(), next.getComponent().getClassName().startsWith("app."));
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void guestStartLogsInWithTheDeviceAndOpensMain() throws Exception {
        answerAll(user(true, null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        login.loginAsGuest();
        // Guest login makes two requests before the main screen opens, and the account id stored
        // afterwards comes from the reply.
        NayoServer.awaitRequests(2, 5000);
        assertEquals(MainActivity.class.getName(), awaitNext());
        assertEquals("a1", KeyValueStore.getInstance().getString(StringTable.KEY_ACCOUNT_ID));
    }

    @Test
    public void theImSayingKickedOutClearsTheSessionAndOpensLogin() throws Exception {
        NayoApplication.getInstance().saveUserInfoAndCheckPay(
                JsonUtils.getInstance().fromJsonClass(user(true, null), UserInfo2.class), "");
        // The IM session is logged in first, so that the kick-out pushed below reaches the app.
        LocalIm.loginAs("a1");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Screens that the main screen opened while starting are drained, so awaitNext sees only
        // the one caused by the kick-out.
        while (next() != null) {
            // screens the main screen opened itself
        }
        LocalIm.kickOut();
        assertEquals(LoginActivity.class.getName(), awaitNext());
        assertEquals("", KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID, ""));
    }

    /** Runs what is due on the main looper while the Rx io threads answer; the clock stays (see ServerReplyTest). */
    static void settle() throws InterruptedException {
        // idle() runs only tasks already due, and the 50 ms sleeps let worker-thread results be
        // posted between rounds.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aUserWithoutTheNearbyFlagsKeepsThemOn() throws Exception {
        NayoApplication.getInstance().saveUserInfoAndCheckPay(
                JsonUtils.getInstance().fromJsonClass(user(true, null), UserInfo2.class), "");
        // Both flags are read with a default of false, so true here means saving a user that lacks
        // them stored them as on.
        assertTrue(KeyValueStore.getInstance().getBoolean(StringTable.KEY_SHOW_NEARBY, false));
        assertTrue(KeyValueStore.getInstance().getBoolean(StringTable.KEY_NEARBY_FOCUS, false));
    }
}
