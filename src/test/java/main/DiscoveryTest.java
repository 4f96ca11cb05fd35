package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.calvodor.nayo.R;

import app.dialog.PushNoticeDialog;
import app.main.MainActivity;
import app.pelnovel.VisitorActivity;
import app.ui2.WordInputActivity;
import app.visited.VisitedFragment;
import stubs.server.NayoServer;
import stubs.server.Reply;

/** Other users: the lie box, the visitor list with its bulk greeting. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @Before
    public void setUp() {
        NayoServer.start();
        NayoServer.clear();
        LoggedIn.session();
    }

    @After
    public void tearDown() {
        NayoServer.stop();
    }

    /** B13: my two truths and a lie reach the server, and the page closes. */
    @Test
    public void lieBoxStatementsAreSaved() throws Exception {
        WordInputActivity lie = Robolectric.buildActivity(WordInputActivity.class).setup().get();
        LoggedIn.settle(5);
        lie.binding.truth1Input.setText("I can swim");
        lie.binding.truth2Input.setText("I like tea");
        lie.binding.lieInput.setText("I own a boat");
        lie.binding.saveText.performClick();
        LoggedIn.settle(5);
        assertTrue(LoggedIn.sent("I own a boat"));
        assertTrue(lie.isFinishing());
    }

    /** B15: the visitors are listed, and one click greets all the chosen ones. */
    @Test
    public void visitorsAreGreetedInBulk() throws Exception {
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        LoggedIn.settle(5);
        NayoServer.enqueue(Reply.ok("{\"visitorMsg\":{\"title\":\"They saw you\",\"btnName\":\"Say hi\",\"checkVisited\":true,"
                + "\"msgUsers\":[{\"accountId\":\"u7\"},{\"accountId\":\"u8\"}]},\"details\":[]}"));
        visitors.presenter.fetchVisitorInfo("");
        LoggedIn.settle(5);
        assertEquals(2, visitors.topUsers.size());
        assertTrue(visitors.binding.tvTopBtn.isEnabled());
        NayoServer.clear();
        visitors.binding.tvTopBtn.performClick();
        LoggedIn.settle(5);
        assertTrue(LoggedIn.sent("u8"));
        assertNotNull(LoggedIn.find(visitors, PushNoticeDialog.class));
    }

    /** B15: scrolling to the end of the visitors asks for the page after the last one shown and adds it. */
    @Test
    public void visitorsLoadTheNextPageAtTheEnd() throws Exception {
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        LoggedIn.settle(5);
        NayoServer.enqueue(Reply.ok("{\"details\":[{\"accountId\":\"v2\",\"msgId\":734519}]}"));
        visitors.presenter.fetchVisitorInfo("");
        LoggedIn.settle(5);
        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("{\"details\":[{\"accountId\":\"v3\",\"msgId\":734520}]}"));
        visitors.binding.refreshLayout.autoLoadMore();
        LoggedIn.settle(5);
        assertEquals(1, NayoServer.requests().size());
        assertTrue(LoggedIn.sent("734519"));
        assertEquals(2, visitors.details.size());
    }

    /** B14: scrolling to the end of the Like tab asks for the visitors after the last one shown and adds them. */
    @Test
    public void likeTabLoadsTheNextVisitorsAtTheEnd() throws Exception {
        MainActivity main = LoggedIn.openMain();
        String page = "{\"details\":[{\"accountId\":\"v2\",\"msgId\":734519}]}";
        NayoServer.enqueue(Reply.ok(page), Reply.ok(page));
        main.binding.navigationBar.setSelectedItemId(R.id.tabLike);
        LoggedIn.settle(10);
        VisitedFragment liked = LoggedIn.find(main, VisitedFragment.class);
        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("{\"details\":[{\"accountId\":\"v3\",\"msgId\":734520}]}"));
        liked.binding.refreshLayout.autoLoadMore();
        LoggedIn.settle(5);
        assertTrue(LoggedIn.sent("734519"));
        assertEquals(2, liked.items.size());
    }
}
