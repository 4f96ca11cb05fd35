package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.BoostPopInfo;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.PurchaseOrder;
import com.calvodor.nayo.lib.model.RelationshipDialogConfig;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.ChatMessage;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.DialogQueue;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.config3.StringTable;
import app.dialog.AnimatedGiftDialog;
import app.dialog.BombPopDialog;
import app.dialog.BoostDialog;
import app.dialog.BoostDialog2;
import app.dialog.BoostDialog4;
import app.dialog.CoinRechargeDialog;
import app.dialog.GiftDialog2;
import com.calvodor.nayo.ui.chats.fragment.GiftPanelFragment2;
import app.dialog.UnlockChatDialog;
import app.dialog.VipProductDialog;
import app.main.MainActivity;
import app.main2.NayoApplication;
import app.pelnovel.GuardDetailActivity;
import app.preview.PayResultActivity;
import app.profile.ProfileFragment;
import app.profile.VipFragment;
import app.ui2.VipActivity;
import app.ui2.WalletActivity;
import app.visited.dialog.RewardNoticeDialog;
import billing.GoogleBillingManager;
import boxes.AppSession;
import config.PayKeys;
import decoding.DecoderHolder;
import stubs.server.NayoServer;
import stubs.server.Reply;

/** Gifts, coins, VIP and Play billing (jobs E38-E45), each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private final String app = RuntimeEnvironment.getApplication().getString(R.string.scheme_sj) + "://";

    @Before
    public void logIn() {
        NayoServer.start();
        AppSession.logIn("me1", false);
        AppSession.settle();
        NayoServer.clear();
    }

    @After
    public void stop() {
        NayoServer.stop();
        // the key-value store is one per test JVM: leave it empty for the next test
        KeyValueStore.getDefaultInstance().clear();
    }

    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppSession.settle();
    }

    // E38: the gift panel lists the server's gifts; the chosen one is sent to that user; "not enough coins" (112)
    // opens the recharge dialog
    @Test
    public void giftSendReachesServerAndNoCoinsOpensRecharge() {
        AppSession.Host host = AppSession.host();
        // the panel asks for the wallet and the gift list at once: both answers read from the same data
        String panel = "{\"leftCoins\":0,\"titles\":[{\"name\":\"Gifts\",\"titleType\":\"gift\"}],"
                + "\"gifts\":[{\"id\":\"gift7\",\"name\":\"Rose\",\"coinAmount\":\"10\"}]}";
        NayoServer.enqueue(Reply.ok(panel), Reply.ok(panel));
        GiftDialog2.showDefault(host.getSupportFragmentManager(), "u2");
        AppSession.settle();
        GiftDialog2 dialog = AppSession.find(host.getSupportFragmentManager(), GiftDialog2.class);
        GiftPanelFragment2 gifts = AppSession.find(dialog.getChildFragmentManager(), GiftPanelFragment2.class);
        clickItem(gifts.adapter.getRecyclerView(), 0);

        NayoServer.clear();
        NayoServer.enqueue(Reply.code(Reply.NOT_ENOUGH_COINS));
        GiftDialog2.getBinding(dialog).tvSend.performClick();
        AppSession.settle();
        assertTrue(NayoServer.requests().get(0).carries("gift7"));
        assertNotNull(AppSession.find(host.getSupportFragmentManager(), CoinRechargeDialog.class));
    }

    // E38: a gift animation whose screen is closed before it ends leaves the next gift free to show
    @Test
    public void aGiftShowsAfterTheScreenOfAnUnfinishedOneWasClosed() {
        GiftItem gift = json("{\"id\":\"gift7\",\"localResPath\":\"rose.pag\"}", GiftItem.class);
        ActivityController<AppSession.Host> closed = Robolectric.buildActivity(AppSession.Host.class).setup();
        AnimatedGiftDialog.show(closed.get().getSupportFragmentManager(), gift);
        closed.get().getSupportFragmentManager().executePendingTransactions();
        closed.pause().stop().destroy();
        assertFalse(DialogQueue.getInstance().isPagPlaying());

        AppSession.Host host = Robolectric.buildActivity(AppSession.Host.class).setup().get();
        AnimatedGiftDialog.show(host.getSupportFragmentManager(), gift);
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(AppSession.find(host.getSupportFragmentManager(), AnimatedGiftDialog.class));
    }

    // E39: the guard page loads its offers; buying the chosen one goes to the server, 112 opens the recharge dialog
    @Test
    public void guardPurchaseReachesServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuardDetailActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "u2");
        NayoServer.enqueue(Reply.ok("{\"guarded\":false,\"productOptions\":[{\"productId\":\"guard_7d\",\"coinCost\":70,"
                + "\"productQuantity\":1}]}"));
        GuardDetailActivity page = Robolectric.buildActivity(GuardDetailActivity.class, intent).setup().get();
        AppSession.settle();

        NayoServer.clear();
        NayoServer.enqueue(Reply.code(Reply.NOT_ENOUGH_COINS));
        page.findViewById(R.id.tvBottom).performClick();
        AppSession.settle();
        assertTrue(NayoServer.requests().get(0).carries("u2"));
        assertNotNull(AppSession.find(page.getSupportFragmentManager(), CoinRechargeDialog.class));
        assertFalse(page.isFinishing());
    }

    // E40: the wallet's recharge lists the coin packs; choosing one asks the pay ways and makes an order, then the
    // store, which is not reached here: no coins are granted
    @Test
    public void topUpGoesUpToTheStoreAndEndsUnpaid() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());

        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("{\"leftCoins\":0,\"productCoins\":[{\"id\":\"coin_100\",\"coinAmount\":\"100\","
                + "\"realAmount\":\"0.99\"}]}"));
        wallet.findViewById(R.id.tv_recharge).performClick();
        AppSession.settle();
        CoinRechargeDialog recharge = AppSession.find(wallet.getSupportFragmentManager(), CoinRechargeDialog.class);
        assertNotNull(recharge);

        NayoServer.enqueue(Reply.ok("{\"items\":[{\"code\":7,\"name\":\"Google Play\"}]}"),
                Reply.ok("{\"payOrderId\":\"order-9\",\"extend\":\"x\"}"));
        clickItem(recharge.getView().findViewById(R.id.rv_list), 0);
        assertEquals(3, NayoServer.requests().size());
        assertTrue(NayoServer.lastRequest().carries("coin_100"));
        assertNotEquals(2, KeyValueStore.getDefaultInstance().getInt(PayKeys.KEY_COIN_STATE, 1));
    }

    /** The Me tab with my privileges as the server sends them (the VIP card and the boost and bomb buttons). */
    private static ProfileFragment meTab(String privileges) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppSession.settle();
        String me = "{\"nickName\":\"Me\",\"privileges\":[" + privileges + "]}";
        NayoServer.enqueue(Reply.ok(me), Reply.ok(me));
        main.binding.navigationBar.setSelectedItemId(R.id.tabMe);
        AppSession.settle();
        NayoServer.clear();
        return AppSession.find(main.getSupportFragmentManager(), ProfileFragment.class);
    }

    // E41: the Me tab's VIP card opens the VIP page its link names; buying SVIP makes an order with the server, then
    // the store, which is not reached: the VIP gate stays closed
    @Test
    public void vipPurchaseEndsUnpaidAndTheGateStaysClosed() {
        ProfileFragment me = meTab("{\"type\":1,\"title\":\"VIP\",\"gotoUrl\":\"" + app + "vip\"}");
        me.privilegesAdapter.getOnItemClickListener().onItemClick(me.privilegesAdapter, me.getView(), 0);
        Intent open = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), open.getComponent().getClassName());
        NayoServer.enqueue(Reply.ok("{\"svipTab\":{\"btnName\":\"Go\",\"authorities\":[]},\"vipTab\":{\"btnName\":\"Go\","
                + "\"authorities\":[]},\"svipProducts\":{\"products\":[{\"productId\":\"svip_1m\",\"checked\":true,"
                + "\"amount\":\"9.99\"}]}}"));
        VipActivity page = Robolectric.buildActivity(VipActivity.class, open).setup().get();
        AppSession.settle();
        VipFragment svip = AppSession.find(page.getSupportFragmentManager(), VipFragment.class);
        assertEquals(1, svip.productItems.size());

        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("{\"payOrderId\":\"order-5\",\"extend\":\"x\"}"));
        svip.binding.actionLabel.performClick();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());
        assertTrue(NayoServer.lastRequest().carries("svip_1m"));
        assertFalse(KeyValueStore.getDefaultInstance().getBoolean(PayKeys.KEY_IS_VIP, false));
        assertFalse(KeyValueStore.getInstance().getBoolean(StringTable.KEY_CHECK_VIP, false));
    }

    // E42: on login checkPay asks the store for purchases; one the store hands back is verified with the server
    @Test
    public void restoredPurchaseIsVerifiedWithTheServer() throws Exception {
        AppSession.logIn("me1", true);
        AppSession.settle();
        NayoServer.clear();
        GoogleBillingManager billing = NayoApplication.getInstance().kitManager.dataSource;
        // the store's answer, made by the test: Play is not reached here
        Purchase restored = new Purchase("{\"orderId\":\"GPA.7\",\"productId\":\"coin_100\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-7\",\"acknowledged\":false}", "sig");
        GoogleBillingManager.onFirstPurchaseQuery(billing, BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(restored));
        AppSession.settle();
        // its fields go under hidden names, which collapse into one here: the request is counted, not read
        assertEquals(1, NayoServer.requests().size());
    }

    // E43: the buy-uses popup lists its packs; buying the chosen one goes to the server and closes the popup
    @Test
    public void buyExtraUsesReachesServer() {
        AppSession.Host host = AppSession.host();
        NayoServer.enqueue(Reply.ok("{\"btnName\":\"Buy\",\"products\":[{\"productId\":\"times_5\",\"salePrice\":\"50\","
                + "\"times\":5,\"checked\":true}]}"));
        VipProductDialog.show(host.getSupportFragmentManager(), (com.calvodor.nayo.lib.model.VipPopup) null);
        AppSession.settle();
        VipProductDialog dialog = AppSession.find(host.getSupportFragmentManager(), VipProductDialog.class);
        assertEquals(1, dialog.products.size());

        NayoServer.clear();
        dialog.binding.tvPopBuyTimesBtn.performClick();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());
        assertTrue(NayoServer.lastRequest().carries("times_5"));
        assertNull(AppSession.find(host.getSupportFragmentManager(), VipProductDialog.class));
    }

    // E43: the Me tab's boost button opens the boost offer its link carries; buying the chosen pack goes to the
    // server, and "not enough coins" (112) opens the recharge dialog
    @Test
    public void boostFromTheMeTabReachesServerAndNoCoinsOpensRecharge() {
        String offer = Uri.encode("[{\"productId\":\"boost_3\",\"salePrice\":\"30\",\"times\":3,\"checked\":true}]");
        ProfileFragment me = meTab("{\"type\":1,\"boostGotoUrl\":\"" + app + "boost?title=Boost&products=" + offer + "\"}");
        me.binding.clBoost.performClick();
        AppSession.settle();
        BoostDialog boost = AppSession.find(me.requireActivity().getSupportFragmentManager(), BoostDialog.class);
        assertEquals(1, boost.adapter.getItemCount());

        NayoServer.enqueue(Reply.code(Reply.NOT_ENOUGH_COINS));
        boost.binding.btnBuySuperrecPurchase.performClick();
        AppSession.settle();
        assertTrue(NayoServer.requests().get(0).carries("boost_3"));
        assertNotNull(AppSession.find(boost.getChildFragmentManager(), CoinRechargeDialog.class));
    }

    // E43: the boost in use counts down to its end without starting again when its screen comes back
    @Test
    public void boostCountdownRunsOnAcrossAReturnToTheScreen() throws InterruptedException {
        ActivityController<AppSession.Host> screen = Robolectric.buildActivity(AppSession.Host.class).setup();
        BoostDialog2.show(screen.get().getSupportFragmentManager(),
                json("{\"content\":\"Boost\",\"boostPercentNum\":\"2\",\"leftSeconds\":4,\"totalSeconds\":4}", BoostPopInfo.class));
        AppSession.settle();
        Thread.sleep(1900); // about three of its four seconds are gone
        screen.pause().resume();
        Thread.sleep(1000);
        AppSession.settle();
        assertNull(AppSession.find(screen.get().getSupportFragmentManager(), BoostDialog2.class));
    }

    // E43: the boost-in-use popup opened without its info closes itself
    @Test
    public void boostInUseWithoutItsInfoCloses() {
        AppSession.Host host = AppSession.host();
        BoostDialog4.show(host.getSupportFragmentManager(), (BoostPopInfo) null);
        AppSession.settle();
        assertNull(AppSession.find(host.getSupportFragmentManager(), BoostDialog4.class));
    }

    // E43: the message bomb names each relationship type the server sends, also when it sends fewer than three
    @Test
    public void messageBombNamesTwoRelationshipTypes() {
        AppSession.Host host = AppSession.host();
        BombPopDialog.show(host.getSupportFragmentManager(), json("{\"minAge\":18,\"relationships\":"
                + "[{\"rsType\":\"Dating\"},{\"rsType\":\"Friends\"}]}", RelationshipDialogConfig.class));
        AppSession.settle();
        BombPopDialog dialog = AppSession.find(host.getSupportFragmentManager(), BombPopDialog.class);
        assertEquals("Dating", dialog.binding.rbMessageHookUp.getText().toString());
        assertEquals("Friends", dialog.binding.rbMessageHangOut.getText().toString());
    }

    // E44: unlocking a chat with coins asks the server for that user and closes the popup when granted
    @Test
    public void unlockChatWithCoinsReachesServer() {
        AppSession.Host host = AppSession.host();
        NayoServer.enqueue(Reply.ok("{\"content\":\"Unlock?\",\"mainBtnName\":\"Unlock\",\"minorBtnName\":\"No\"}"));
        UnlockChatDialog.showDialog(host.getSupportFragmentManager(), json("{\"otherId\":\"u2\"}", ChatMessage.class));
        AppSession.settle();
        UnlockChatDialog dialog = AppSession.find(host.getSupportFragmentManager(), UnlockChatDialog.class);
        assertTrue(NayoServer.lastRequest().carries("u2"));

        NayoServer.clear();
        dialog.binding.ctPopLeftTimesBtn.performClick();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());
        assertNull(AppSession.find(host.getSupportFragmentManager(), UnlockChatDialog.class));
    }

    // E45: claiming a reward asks the server and keeps the times it grants
    @Test
    public void rewardClaimKeepsGrantedTimes() {
        AppSession.Host host = AppSession.host();
        RewardNoticeDialog.showNotice(host.getSupportFragmentManager(),
                json("{\"closeActionType\":-1,\"content\":\"Reward\",\"btnName\":\"OK\"}", GuideMessage.class));
        AppSession.settle();
        RewardNoticeDialog dialog = AppSession.find(host.getSupportFragmentManager(), RewardNoticeDialog.class);

        NayoServer.enqueue(Reply.ok("{\"title\":\"+3\",\"times\":3}"));
        dialog.binding.ivPopVisitedEClose.performClick();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());
        assertEquals(3, KeyValueStore.getDefaultInstance().getInt(StringTable.REWARD_TIMES, 0));
    }

    // E40: the pay result page opened without an order keeps its state and button after it resumes
    @Test
    public void payResultWithoutAnOrderKeepsItsButton() {
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        AppSession.settle();
        assertEquals(View.VISIBLE, page.binding.btnFirst.getVisibility());
    }

    // E40: scrolling to the end of the wallet's records asks for the ones after the last record shown
    @Test
    public void walletLoadsTheRecordsAfterTheLastOneShown() {
        NayoServer.enqueue(Reply.ok("{\"leftCoin\":5,\"coinLogs\":[{\"id\":734511},{\"id\":734512},{\"id\":734513}]}"));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppSession.settle();
        assertEquals(3, wallet.coinLogs.size());
        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("{\"coinLogs\":[{\"id\":734514}]}"));
        wallet.binding.refreshLayout.autoLoadMore();
        AppSession.settle();
        assertTrue(NayoServer.lastRequest().carries("734513"));
        assertEquals(4, wallet.coinLogs.size());
    }

    // E43: a message bomb with no relationships and an empty message list opens without a message box
    @Test
    public void messageBombWithoutRelationshipsOrMessagesOpens() {
        AppSession.Host host = AppSession.host();
        BombPopDialog.show(host.getSupportFragmentManager(), json("{\"minAge\":18,\"messageContents\":[]}",
                RelationshipDialogConfig.class));
        AppSession.settle();
        BombPopDialog dialog = AppSession.find(host.getSupportFragmentManager(), BombPopDialog.class);
        assertEquals(View.GONE, dialog.binding.rlMessageBoomContent.getVisibility());
    }

    // E40: a payment link that comes back for an order without its order data leaves the pay result page
    @Test
    public void payResultLinkForAnOrderWithoutOrderDataLeaves() {
        String key = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        PurchaseOrder order = new PurchaseOrder();
        order.setPayType("7");
        order.setProductId("coin_60");
        Intent intent = new Intent(key, new Uri.Builder().scheme(key).authority(key).build(),
                RuntimeEnvironment.getApplication(), PayResultActivity.class);
        intent.putExtra(key, order);
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        AppSession.settle();
        assertTrue(page.isFinishing());
    }

    // E40: a page of wallet records that comes back without data ends the loading at the list's end
    @Test
    public void walletPageWithoutDataEndsTheLoading() {
        NayoServer.enqueue(Reply.ok("{\"leftCoin\":5,\"coinLogs\":[{\"id\":734511}]}"));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppSession.settle();
        NayoServer.clear();
        NayoServer.enqueue(Reply.ok());
        wallet.binding.refreshLayout.autoLoadMore();
        AppSession.settle();
        assertEquals(RefreshState.None, wallet.binding.refreshLayout.getState());
    }
}
