/*
 * Drives the app's Play billing listener with a store answer that the test builds itself, and
 * checks that a refused result grants nothing. Before each test the local NayoServer is started
 * and emptied, and the static GoogleBillingManager.instance is cleared before
 * BillingManager.getInstance is called; after each test the server stops. The test sets payParams,
 * feeds onPurchasesUpdated an ERROR result carrying one purchase, and lets the main looper and
 * other threads run. It then checks the VIP flag, the server's requests and the payment callback.
 */
package pay;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.PaymentHelper;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import app.billing.BillingFacade;
import app.billing.BillingManager;
import billing.GoogleBillingManager;
import config.PayKeys;
import stubs.server.NayoServer;

/**
 * Play billing as the app drives it. Here no store is reached, so a purchase only exists when a test hands the
 * billing listener a store answer (the Purchase below is made by the test, never by the app or a stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayBillingTest {

    private BillingManager billing;

    @Before
    public void setUp() {
        NayoServer.start();
        NayoServer.clear();
        GoogleBillingManager.instance = null;
        billing = BillingManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        NayoServer.stop();
    }

    /**
     * The purchase's token, token-1, is the value the test later searches the server's requests
     * for; it is signed "sig" and is not yet acknowledged.
     */
    private static Purchase storePurchase() throws JSONException {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"vip_1m\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "sig");
    }

    private static HashMap<String, String> vipParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(PayKeys.KEY_PRODUCT_TYPE, PayKeys.TYPE_VIP);
        return params;
    }

    /**
     * Runs 15 rounds of advancing the main looper by 200 ms and sleeping 100 ms of real time. That
     * is about 3 s of looper time and 1.5 s of wall time, so delayed posts and work on other
     * threads can both finish before the asserts.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    @Test
    public void refusedStoreResultIsNotGranted() throws Exception {
        // Starts as true, so assertFalse(paid[0]) fails if the callback never runs; the test
        // passes only when the callback reports success as false.
        boolean[] paid = {true};
        BillingFacade.PayParamsCallback callback = (success, params) -> paid[0] = success;
        PaymentHelper.addListener(callback);
        billing.payParams = vipParams();
        billing.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ERROR).build(),
                Collections.singletonList(storePurchase()));
        settle();

        // The default is false, so this passes whether nothing was written or false was written.
        assertFalse(KeyValueStore.getDefaultInstance().getBoolean(PayKeys.KEY_IS_VIP, false));
        // No request that reached the server may carry the refused purchase's token.
        assertFalse(NayoServer.requests().stream().anyMatch(r -> r.carries("token-1")));
        assertFalse(paid[0]);
        PaymentHelper.removeListener(callback);
    }
}
