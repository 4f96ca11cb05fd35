package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.model.NotificationRecord;
import com.calvodor.nayo.model.PushMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.utils.LocationHolder;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.ui.home.vm.LocationVm;
import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.TimeZone;

import app.dialog.VipPurchaseDialog;
import app.main.MainActivity;
import app.pelnovel.NotifyActivity;
import app.pelnovel.VisitorActivity;
import app.profile.ProfileFragment;
import app.ui.PagerFrameLayout;
import app.ui2.VideoVerifyActivity2;
import app.usercard.HomeFragment;
import app.visited.VisitedFragment;
import boxes.AppSession;
import decoding.DecoderHolder;
import guide.GuideADialog;
import guide.GuideBDialog;
import stubs.server.NayoServer;
import stubs.server.Reply;

/** The main screen after login: its five tabs, Home's cards, location, the Like tab's VIP gate, pushes, the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final String app = RuntimeEnvironment.getApplication().getString(R.string.scheme_sj) + "://";

    @Before
    public void setUp() {
        NayoServer.start();
        NayoServer.clear();
        VipPurchaseDialog.visible.set(false);
    }

    @After
    public void tearDown() {
        NayoServer.stop();
    }

    @Test
    public void mainOpensWithFiveTabsHomeFirstAndReportsTheTimeZone() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        LoggedIn.session();
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        LoggedIn.settle(10);
        assertFalse(main.isFinishing());
        assertEquals(5, main.binding.navigationBar.getMenu().size());
        assertEquals(5, main.pagerAdapter.getItemCount());
        assertEquals(0, main.binding.pager.getCurrentItem());
        assertNotNull(LoggedIn.find(main, HomeFragment.class));
        assertTrue(LoggedIn.sent("32400"));
    }

    /** B11 then B10: the location reaches the server, then Home loads the cards; a swipe drops the first card. */
    @Test
    public void locationIsSharedThenCardsLoadAndSwipeToTheNext() throws Exception {
        MainActivity main = LoggedIn.openMain();
        HomeFragment home = LoggedIn.find(main, HomeFragment.class);
        // the cards, whichever of the screen's requests comes first
        String cards = "{\"homeDtoList\":["
                + "{\"accountId\":\"u1\",\"nickName\":\"Ann\",\"score\":\"9\",\"avatars\":[{\"imageUrl\":\"a.jpg\"}]},"
                + "{\"accountId\":\"u2\",\"nickName\":\"Bea\",\"score\":\"8\",\"avatars\":[{\"imageUrl\":\"b.jpg\"}]}]}";
        NayoServer.enqueue(Reply.ok(cards), Reply.ok(cards), Reply.ok(cards), Reply.ok(cards));
        Location here = new Location("");
        here.setLatitude(35.25);
        here.setLongitude(139.5);
        LocationHolder.getInstance().setLocation(here);
        main.locationViewModel.postAction(LocationVm.LocationAction.UPLOAD_LOCATION);
        LoggedIn.settle(15);
        assertTrue(LoggedIn.sent("35.25"));
        assertEquals(NayoServer.requests().toString(), "Ann", home.binding.tvNick.getText().toString());

        NayoServer.clear();
        home.binding.cardPager.setCurrentItem(1, false);
        LoggedIn.settle(5);
        assertFalse(NayoServer.requests().isEmpty());
        assertEquals("u2", home.homeList.get(0).getAccountId());
        assertEquals("Bea", home.binding.tvNick.getText().toString());
    }

    /**
     * B14: unpaid, a visitor card stays locked: the VIP dialog is asked for and no chat opens; a 103 reply asks for it
     * too. (The dialog's own pages read their arguments under collapsed hidden keys, so it is not laid out here.)
     */
    @Test
    public void likeTabStaysVipGatedWhenUnpaid() throws Exception {
        VisitedFragment liked = likeTab("{\"details\":[{\"accountId\":\"v1\",\"nickName\":\"Vic\",\"checkVisited\":false}],"
                + "\"actionType\":3,\"visitedTrialLeftTimes\":0}");
        assertNotNull(liked.pageData);
        liked.adapter.getOnItemClickListener().onItemClick(liked.adapter, liked.binding.list, 0);
        assertTrue(VipPurchaseDialog.visible.get());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        VipPurchaseDialog.visible.set(false);
        NayoServer.enqueue(Reply.code(Reply.VIP), Reply.code(Reply.VIP));
        liked.presenter.loadMore("");
        assertTrue(LoggedIn.runUntil(VipPurchaseDialog.visible::get));
    }

    /** The Like tab showing the page the server sends. */
    private static VisitedFragment likeTab(String page) throws Exception {
        MainActivity main = LoggedIn.openMain();
        NayoServer.enqueue(Reply.ok(page), Reply.ok(page));
        main.binding.navigationBar.setSelectedItemId(R.id.tabLike);
        LoggedIn.settle(10);
        NayoServer.clear();
        return LoggedIn.find(main, VisitedFragment.class);
    }

    /** B15: the Like tab's entry opens the visitor list its link names; it shows its rows and greets the chosen ones. */
    @Test
    public void likeTabEntryOpensVisitorsAndAGreetingIsSent() throws Exception {
        VisitedFragment liked = likeTab("{\"details\":[],\"emptyDto\":{\"btnName\":\"Visitors\",\"gotoUrl\":\"" + app + "visitor\"}}");
        liked.emptyBinding.tvBtnEmpty.performClick();
        Intent open = Shadows.shadowOf(liked.getActivity()).getNextStartedActivity();
        assertEquals(VisitorActivity.class.getName(), open.getComponent().getClassName());
        String visitors = "{\"visitorMsg\":{\"btnName\":\"Say hi\",\"msgUsers\":[{\"accountId\":\"v1\"}]},"
                + "\"details\":[{\"accountId\":\"v2\",\"nickName\":\"Val\"},{\"accountId\":\"v3\",\"nickName\":\"Viv\"}]}";
        NayoServer.enqueue(Reply.ok(visitors), Reply.ok(visitors));
        VisitorActivity list = Robolectric.buildActivity(VisitorActivity.class, open).setup().get();
        LoggedIn.settle(10);
        assertEquals(2, list.details.size());
        assertEquals("Say hi", list.binding.tvTopBtn.getText().toString());

        NayoServer.clear();
        list.binding.tvTopBtn.performClick();
        LoggedIn.settle(10);
        // the check names the visitor; the send follows it (its fields collapse under one hidden name: it is counted)
        assertEquals(2, NayoServer.requests().size());
        assertTrue(NayoServer.requests().get(0).carries("v1"));
    }

    /** F50: the Like tab's real-person button opens the liveness step its link names, and the step starts. */
    @Test
    public void realPersonButtonStartsTheLivenessStep() throws Exception {
        VisitedFragment liked = likeTab("{\"details\":[],\"realUserRefine\":{\"desc\":\"Verify\",\"button\":{\"name\":\"Go\","
                + "\"gotoUrl\":\"" + app + "videoverify2\"}}}");
        liked.binding.completeAction.performClick();
        Intent open = Shadows.shadowOf(liked.getActivity()).getNextStartedActivity();
        assertEquals(VideoVerifyActivity2.class.getName(), open.getComponent().getClassName());
        VideoVerifyActivity2 liveness = Robolectric.buildActivity(VideoVerifyActivity2.class, open).setup().get();
        assertFalse(liveness.isFinishing());
    }

    /** B16: a guide pushed by the server through the IM shows its dialog on the main screen. */
    @Test
    public void serverPushedGuideShowsItsDialog() throws Exception {
        MainActivity main = LoggedIn.openMain();
        // the push's type field is read under the app's own (hidden) key name
        String typeKey = DecoderHolder.decode(new byte[]{}, new byte[]{});
        LocalIm.receiveCustomNotification("sys", "{\"" + typeKey + "\":\"TEXT_CHAT_A_BOX\",\"type\":\"TEXT_CHAT_A_BOX\","
                + "\"data\":{\"imgUrl\":\"\"}}");
        LoggedIn.settle(10);
        assertNotNull(LoggedIn.find(main, GuideADialog.class));
    }

    /** F46: the Me tab shows my profile as the server sends it. */
    @Test
    public void meTabShowsMyProfileDashboard() throws Exception {
        MainActivity main = LoggedIn.openMain();
        String me = "{\"nickName\":\"Tommy\",\"integrity\":80}";
        NayoServer.enqueue(Reply.ok(me), Reply.ok(me));
        main.binding.navigationBar.setSelectedItemId(R.id.tabMe);
        LoggedIn.settle(10);
        ProfileFragment profile = LoggedIn.find(main, ProfileFragment.class);
        assertEquals("Tommy", profile.binding.tvNick.getText().toString());
    }

    /** H59: a notification row that showed a product's title shows no title when reused for another notice. */
    @Test
    public void aReusedNotificationRowDropsTheProductTitle() throws Exception {
        NotifyActivity page = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        LoggedIn.settle(5);
        PushMessage product = new PushMessage();
        product.setType(SystemNotifyType.PRODUCT.name());
        product.setTitle("Gold pack");
        PushMessage notice = new PushMessage();
        notice.setType(SystemNotifyType.LIKED.name());
        notice.setMessageBody("Someone liked you");
        NotificationRecord first = new NotificationRecord();
        first.setPushContentBean(product);
        NotificationRecord second = new NotificationRecord();
        second.setPushContentBean(notice);
        page.adapter.setList(java.util.Arrays.asList(first, second));
        BaseViewHolder row = page.adapter.createViewHolder(page.binding.rvList, 0);
        page.adapter.bindViewHolder(row, 0);
        page.adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.getView(R.id.tv_item_system_notify_title).getVisibility());
    }

    /** B16: a "chat them" guide that names no users (its push type is hidden, so it is handed to the queue) opens. */
    @Test
    public void chatGuideWithoutUsersOpensItsDialog() throws Exception {
        MainActivity main = LoggedIn.openMain();
        NotificationGuideQueue.clearAll();
        CustomNotification push = new CustomNotification();
        push.setContent("{\"type\":\"TEXT_CHAT_B_GUIDE\",\"data\":{\"content\":\"Say hi to them\",\"actionType\":1}}");
        NotificationGuideQueue.handleNotification(SystemNotifyType.TEXT_CHAT_B_GUIDE.name(), push);
        LoggedIn.settle(5);
        GuideBDialog guide = LoggedIn.find(main, GuideBDialog.class);
        assertEquals("Say hi to them", guide.binding.tvChatThem.getText().toString());
        NotificationGuideQueue.clearAll(); // the open guide would hold back the other tests' guides
    }

    /** H59: the button of a notification that has a name and a link but no button group opens the link. */
    @Test
    public void aNotificationsOwnButtonOpensItsLink() throws Exception {
        NotifyActivity page = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        LoggedIn.settle(5);
        PushMessage offer = new PushMessage();
        offer.setType(SystemNotifyType.PRODUCT.name());
        offer.setButtonName("Open");
        offer.setButtonUrl("https://example.org/offer");
        NotificationRecord record = new NotificationRecord();
        record.setPushContentBean(offer);
        page.adapter.setList(java.util.Collections.singletonList(record));
        page.binding.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.binding.rvList.layout(0, 0, 1080, 1920);
        page.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn).performClick();
        Intent open = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("app.preview.BrowserActivity", open == null ? null : open.getComponent().getClassName());
    }

    /** Issue 32 find 81: a card pager lower on the screen leaves a tap on a view it is told to ignore alone. */
    @Test
    public void cardPagerLeavesATapOnAnIgnoredViewAlone() throws Exception {
        AppSession.Host host = Robolectric.buildActivity(AppSession.Host.class).setup().get();
        PagerFrameLayout pager = new PagerFrameLayout(host);
        View button = new View(host);
        pager.addView(button, new FrameLayout.LayoutParams(100, 40, Gravity.BOTTOM | Gravity.END));
        FrameLayout.LayoutParams card = new FrameLayout.LayoutParams(400, 800);
        card.topMargin = 100;
        ((FrameLayout) host.findViewById(AppSession.Host.CONTAINER)).addView(pager, card);
        pager.setIgnoreView(button);
        LoggedIn.settleNow(1);
        float x = button.getLeft() + 50;
        float y = button.getTop() + 20;
        long now = SystemClock.uptimeMillis();
        pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0)));
    }
}
