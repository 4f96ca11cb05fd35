package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;

import app.config3.ConfigFlags;
import app.config3.StringTable;
import app.dialog.ActionSheetDialog2;
import app.dialog.AvatarPickDialog;
import app.dialog.CoinRechargeDialog;
import app.dialog.VipPurchaseDialog;
import app.facecheck.LoginActivity;
import app.pelnovel.GuardDetailActivity;

import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.lib.util.KeyValueStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.NayoServer;
import stubs.server.Reply;

/**
 * A screen's request (the guard offer screen asks for its offer on opening) goes through ApiClient to the
 * server stand-in, and the reply's code drives the app through ApiObserver and NayoApplication.handleJsonResult;
 * ApiObserver's error branches reach the screen. Codes 103/107 put up VipPurchaseDialog, whose pages read their
 * arguments under hidden keys that collapse into one here (a number is read back as their config): not tested. (The phone-login screen can't be the driver here: its "next" first
 * hides the keyboard through a service whose name is hidden, and getSystemService answers null for it.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServerReplyTest {

    private static final String OFFER = "{\"productOptions\":[{\"productId\":\"p1\",\"coinCost\":10,\"productQuantity\":1}]}";

    @BeforeClass
    public static void server() {
        NayoServer.start();
    }

    @AfterClass
    public static void stop() {
        NayoServer.stop();
    }

    @Before
    public void reset() {
        NayoServer.clear();
        LoginActivity.isVisible.set(false);
        VipPurchaseDialog.visible.set(false);
        ShadowToast.reset();
    }

    /** Opens the guard offer screen, which asks the server for its offer (fetchDuelInfo); waits for the reply. */
    private GuardDetailActivity open(Reply... replies) throws Exception {
        NayoServer.enqueue(replies);
        GuardDetailActivity screen = Robolectric.buildActivity(GuardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuardDetailActivity.class)).setup().get();
        NayoServer.awaitRequests(1, 5000);
        settle();
        return screen;
    }

    @Test
    public void successFillsTheOfferAndBuyingWithoutEnoughCoins112OpensTheRecharge() throws Exception {
        GuardDetailActivity screen = open(Reply.ok(OFFER), Reply.code(Reply.NOT_ENOUGH_COINS));
        screen.findViewById(com.calvodor.nayo.R.id.tvBottom).performClick();
        assertEquals(2, NayoServer.awaitRequests(2, 5000).size());
        settle();
        assertTrue(has(screen, CoinRechargeDialog.class));
    }

    @Test
    public void code101LogsOutToTheLoginScreen() throws Exception {
        KeyValueStore.getInstance().putString(StringTable.KEY_SESSION_ID, "s1");
        open(Reply.code(Reply.FORCED_LOGOUT));
        assertEquals("", KeyValueStore.getInstance().getString(StringTable.KEY_SESSION_ID, ""));
        assertTrue(started(LoginActivity.class));
    }

    @Test
    public void code529MarksTheAvatarRejectedAndOffersANewOne() throws Exception {
        GuardDetailActivity screen = open(Reply.code(529), Reply.ok("{}"));
        NayoServer.awaitRequests(2, 5000);
        settle();
        assertEquals(AvatarVerifyStatus.REJECT.name(), KeyValueStore.getInstance().getString(StringTable.KEY_AVATAR_AUDIT_STATUS));
        assertTrue(has(screen, AvatarPickDialog.class));
    }

    @Test
    public void code531OpensTheActionSheetWhichFetchesItsDialogInfo() throws Exception {
        GuardDetailActivity screen = open(Reply.code(531), Reply.ok("{}"));
        assertTrue(has(screen, ActionSheetDialog2.class));
        assertEquals(2, NayoServer.awaitRequests(2, 5000).size());
    }

    @Test
    public void httpFaultsAndBadJsonReachTheScreenAsAnError() throws Exception {
        for (Reply fault : new Reply[]{Reply.http(404), Reply.http(500), Reply.badJson()}) {
            ShadowToast.reset();
            GuardDetailActivity screen = open(fault);
            assertNotNull(fault.toString(), ShadowToast.getTextOfLatestToast());
            assertFalse(fault.toString(), has(screen, CoinRechargeDialog.class));
            NayoServer.clear();
        }
    }

    @Test
    public void noConnectionReachesTheScreenAsAnError() throws Exception {
        NayoServer.stop();
        try {
            Robolectric.buildActivity(GuardDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GuardDetailActivity.class)).setup();
            for (int i = 0; i < 30 && ShadowToast.getTextOfLatestToast() == null; i++) {
                settle();
            }
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            NayoServer.start();
        }
    }

    /** A server that doesn't answer within the client's read timeout (10 s) reaches the screen as an error. */
    @Test
    public void aTimeoutReachesTheScreenAsAnError() throws Exception {
        GuardDetailActivity screen = open(Reply.hang(13000));
        for (int i = 0; i < 30 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(has(screen, CoinRechargeDialog.class));
    }

    @Test
    public void theGetFetchReachesTheServer() throws Exception {
        ApiClient.getDefaultInstance().service.fetchUrl(ConfigFlags.label).blockingFirst();
        assertEquals("GET", NayoServer.awaitRequests(1, 5000).get(0).method);
    }

    private static boolean has(FragmentActivity screen, Class<?> dialog) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    private static boolean started(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs what is due on the main looper while the Rx io threads answer, without moving the clock: the phone screen
     * and its dialogs post keyboard calls whose service name is hidden (getSystemService answers null here).
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(60);
        }
    }
}
