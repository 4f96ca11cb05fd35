/*
 * Robolectric tests of the settings, log-out, account-deletion, blocked-list, Me-tab and feedback
 * screens, run against a stub HTTP server. The server is started once for the class and cleared
 * before each test, and each test begins logged in with the session id "s1". Replies are queued
 * before a screen is built and are served in the order the screen sends its requests. Each test
 * clicks views on the screen's binding and then checks the activity it started (through next()),
 * toasts, the key-value store, or the requests the server got. settle() lets network callbacks
 * that were posted back to the main thread run before the asserts.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config3.StringTable;
import app.dialog.PopupDialog;
import app.facecheck.LoginActivity;
import app.preview.BrowserActivity;
import app.profile.ProfileFragment;
import app.ui2.BlockedListActivity;
import app.ui2.ConfirmLogoutActivity;
import app.ui2.FeedbackActivity;
import app.ui2.SettingsActivity;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.netease.nimlib.LocalIm;
import com.scwang.smart.refresh.header.ClassicsHeader;

import decoding.DecoderHolder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import stubs.server.NayoServer;
import stubs.server.Reply;

/** Jobs G51-G56: settings, log out, delete account, blocked list, feedback, the Me tab's update check. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Its shadow records each started activity in a queue; next() and the direct
     * getNextStartedActivity calls take one entry per call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        // One server is shared by all tests, so reset() calls clear on it before each test rather
        // than starting a new one.
        NayoServer.start();
    }

    @AfterClass
    public static void stop() {
        NayoServer.stop();
    }

    @Before
    public void reset() {
        NayoServer.clear();
        // This flag is static and so survives between tests in the same run; it is set back
        // explicitly so each test starts the same.
        LoginActivity.isVisible.set(false);
        // Every test starts with a stored session; the log-out and delete tests then check that it
        // reads back as "".
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "s1");
    }

    private String next() {
        // Takes the oldest started intent, or null when none is left.
        Intent next = shadowOf(app).getNextStartedActivity();
        // An explicit intent gives its class name and an implicit one gives its action, so store
        // or mail intents can also be compared.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void settingsOpenTermsAndPrivacyInTheBrowserAndRateInTheStore() {
        // setup() runs create, start and resume, so binding is filled before any click.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.tvTerms.performClick();
        assertEquals(BrowserActivity.class.getName(), next());
        settings.binding.tvPrivacy.performClick();
        // next() used up the terms intent, so this one must come from the privacy click.
        assertEquals(BrowserActivity.class.getName(), next());

        // Old toasts are cleared so the assert below sees only a toast from the rate click.
        ShadowToast.reset();
        settings.binding.tvPraiseUs.performClick();
        assertNull("no store on this device: nothing to open", shadowOf(app).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheSessionLeavesTheImAndOpensLogin() {
        // The IM is logged in first, so a null currentAccount afterwards shows that log-out left
        // it.
        LocalIm.loginAs("a1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.tvActSetLogout.performClick();
        assertEquals(LoginActivity.class.getName(), next());
        // The default is "", so a removed key and an emptied key both pass.
        assertEquals("", KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID, ""));
        assertNull(LocalIm.currentAccount());
    }

    @Test
    public void deleteAccountAfterConfirmingTellsTheServerAndLogsOut() throws Exception {
        // One reply is queued for the single delete call.
        NayoServer.enqueue(Reply.ok("true"));
        ConfirmLogoutActivity screen = Robolectric.buildActivity(ConfirmLogoutActivity.class).setup().get();
        screen.binding.etInput.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        assertTrue(screen.binding.btnContinue.isEnabled());
        // the confirm dialog's texts are hidden strings, which its span builder can't take here: its "delete" button's call
        screen.requestLogout();
        // The test waits up to 5000 ms and expects exactly one request.
        assertEquals(1, NayoServer.awaitRequests(1, 5000).size());
        // Without this, the reply's callback would not yet have started login or cleared the
        // session.
        settle();
        assertEquals(LoginActivity.class.getName(), next());
        assertEquals("", KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID, ""));
    }

    @Test
    public void blockedListShowsTheBlockedUsersAndUnblocksOne() throws Exception {
        // Three replies are served in request order: the screen's two loads get an empty list and
        // then one user, u1; the third answers the unblock.
        NayoServer.enqueue(Reply.ok("[]"), Reply.ok("[{\"accountId\":\"u1\",\"nickName\":\"Ann\"}]"), Reply.ok("true"));
        BlockedListActivity screen = Robolectric.buildActivity(BlockedListActivity.class).setup().get();
        NayoServer.awaitRequests(2, 5000);
        settle();
        // One row, u1, comes from the second reply.
        assertEquals(1, screen.items.size());
        // A RecyclerView binds no view holders until it is measured and laid out; a 1080×1920 pass
        // binds row 0, so the lookup below isn't null.
        screen.binding.rvList.measure(1080, 1920);
        screen.binding.rvList.layout(0, 0, 1080, 1920);
        screen.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_loathe_btn).performClick();
        NayoServer.awaitRequests(3, 5000);
        settle();
        // The unblock request must name the row's account.
        assertTrue(NayoServer.lastRequest().carries("u1"));
        assertTrue(screen.items.isEmpty());
    }

    @Test
    public void theBlockedListFromSettingsBuildsItsRefreshHeaderWithoutError() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The intent this click starts is passed to the build below, so the screen gets the same
        // extras as from settings.
        settings.binding.tvActSetBlocked.performClick();
        PrintStream stderr = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // With autoflush on, caught errors land in the buffer at once.
        System.setErr(new PrintStream(printed, true)); // the header prints the errors it catches
        try {
            BlockedListActivity screen = Robolectric.buildActivity(BlockedListActivity.class, shadowOf(app)
                    .getNextStartedActivity()).setup().get();
            assertTrue(screen.binding.refreshLayout.getRefreshHeader() instanceof ClassicsHeader);
        } finally {
            // Restored even if setup throws, or later output would keep going into the buffer.
            System.setErr(stderr);
        }
        // The captured text is the failure message, so a failure shows what was printed.
        assertFalse(printed.toString(), printed.toString().contains("NoClassDefFoundError"));
    }

    @Test
    public void theMeTabLoadsTheAccountAndFeedbackShowsItsServiceAddress() throws Exception {
        // The only reply; its service address is checked later on the feedback screen.
        NayoServer.enqueue(Reply.ok("{\"nickName\":\"Ann\",\"serviceEmail\":\"help@example.org\"}"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProfileFragment me = new ProfileFragment();
        // commitNow attaches the fragment at once, so its request has been sent before
        // awaitRequests.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        NayoServer.awaitRequests(1, 5000);
        settle();
        assertEquals("Ann", me.binding.tvNick.getText().toString());
        me.binding.flFeedback.performClick();
        settle();
        // The dialog is a child fragment of the Me tab, so the search uses its child manager.
        assertNotNull(find(me.getChildFragmentManager(), PopupDialog.class));

        // No reply is queued for this screen, so the address it shows is expected to come from the
        // profile reply above.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.binding.tvGoGoogle.performClick();
        // The started intent's link must end with this app's package name.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith(app.getPackageName()));
        feedback.binding.tvEmail.performClick();
        assertEquals("help@example.org", feedback.binding.tvEmail.getText().toString());
    }

    private static <T> T find(FragmentActivity screen, Class<T> type) {
        return find(screen.getSupportFragmentManager(), type);
    }

    /**
     * Returns the first fragment of the type among this manager's own fragments (nested ones are
     * not searched), or null.
     */
    private static <T> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void settle() throws InterruptedException {
        // Each of the six rounds moves the main clock 250 ms, running tasks due by then, then
        // sleeps 100 ms so worker threads can post results: 1.5 s of clock and about 0.6 s of real
        // time.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }
}
