package boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.ui.home.vm.LocationVm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.boxpreview.BoxPreviewDialog;
import app.boxpreview.ChallengeCameraActivity;
import app.boxpreview.PelnoVelActivity;
import app.boxpreview.TrendDraft;
import app.boxpreview.TrendPublishActivity;
import app.dialog.BlockUserDialog;
import app.dialog.BoxOpenDialog;
import app.dialog.UnlockBoxDialog;
import app.ui.box.BoxDetailFragment;
import app.ui.box.BoxFeedFragment;
import app.ui.box.MyBoxFragment;
import stubs.server.NayoServer;
import stubs.server.Reply;

/** The Box tab (jobs C17-C20): the feed, the categories and a box's detail, opening a box, publishing a post. */
@RunWith(RobolectricTestRunner.class)
public class BoxTabTest {

    private static final String FEED = "{\"topicItems\":[{\"detail\":{\"id\":\"t1\",\"accountId\":\"u2\","
            + "\"unlockType\":\"GIFT\",\"targetId\":\"g1\",\"unlockNum\":1,\"likeNum\":3},"
            + "\"mPhotoList\":[{\"photoId\":\"t1\",\"url\":\"\",\"isUnlock\":false}]}]}";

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

    /** The feed loads once the location is reported, as MainActivity reports it. */
    private static BoxFeedFragment openFeed(AppSession.Host host) {
        BoxFeedFragment feed = AppSession.show(host, new BoxFeedFragment());
        NayoServer.clear();
        NayoServer.enqueue(Reply.ok(FEED));
        new ViewModelProvider(host).get(LocationVm.class).setAction(LocationVm.LocationAction.LOCATION_UPLOAD_FINISH);
        AppSession.settle();
        return feed;
    }

    private static void clickInItem(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(viewId).performClick();
        AppSession.settle();
    }

    // C17: the feed shows the server's posts; a like reaches the server; the post's menu offers block and report
    @Test
    public void feedLikeAndReport() throws InterruptedException {
        AppSession.Host host = AppSession.host();
        BoxFeedFragment feed = openFeed(host);
        assertEquals(1, feed.items.size());

        NayoServer.clear();
        clickInItem(feed.binding.listView, 0, R.id.ll_like);
        assertEquals(1, NayoServer.requests().size());
        assertTrue(NayoServer.lastRequest().carries("t1"));
        assertTrue(feed.items.get(0).isLiked());

        Thread.sleep(1300); // the list takes one click per 1.2 s of wall-clock time
        clickInItem(feed.binding.listView, 0, R.id.iv_more_action);
        BlockUserDialog actions = AppSession.find(feed.getChildFragmentManager(), BlockUserDialog.class);
        assertNotNull(actions);
        // (its report button needs the user's id, which is read back from a hidden key that the nickname overwrites)
    }

    // C17 rule: a gift unlock the server refuses (not enough coins) leaves the photo locked
    @Test
    public void unpaidUnlockStaysLocked() {
        AppSession.Host host = AppSession.host();
        BoxFeedFragment feed = openFeed(host);

        NayoServer.clear();
        NayoServer.enqueue(Reply.code(Reply.NOT_ENOUGH_COINS));
        clickInItem(feed.binding.listView, 0, R.id.fl_gift_btn);
        assertEquals(1, NayoServer.requests().size());
        assertTrue(NayoServer.lastRequest().carries("t1"));
        assertFalse(feed.items.get(0).getPhotoList().get(0).isUnlock());
    }

    // C17: peeking at a locked photo opens the box preview
    @Test
    public void peekingAtALockedPhotoOpensItsPreview() {
        AppSession.Host host = AppSession.host();
        BoxFeedFragment feed = openFeed(host);
        clickInItem(feed.binding.listView, 0, R.id.fl_btn);
        assertNotNull(AppSession.find(host.getSupportFragmentManager(), BoxPreviewDialog.class));
    }

    // C18: the categories come from the server; choosing one opens its detail, which loads that box
    @Test
    public void categoriesThenDetail() {
        String subjects = "[{\"clazzInfo\":{\"id\":\"c1\",\"name\":\"Spicy\",\"type\":\"SPICY_BOX\",\"spicyBox\":true}}]";
        NayoServer.enqueue(Reply.ok(subjects), Reply.ok(subjects));
        AppSession.Host host = AppSession.host();
        MyBoxFragment boxes = AppSession.show(host, new MyBoxFragment());
        assertEquals(2, boxes.boxes.size());

        NayoServer.clear();
        boxes.binding.tab.getTabAt(1).select();
        AppSession.settle();
        assertNotNull(AppSession.find(boxes.getChildFragmentManager(), BoxDetailFragment.class));
        assertTrue(NayoServer.requests().stream().anyMatch(r -> r.carries("c1")));
    }

    // C19: the challenge box loads the box settings and the challenges, then opens the camera page with them
    @Test
    public void challengeBoxOpensTheCamera() {
        AppSession.Host host = AppSession.host();
        BoxOpenDialog.showBoxDialog(host.getSupportFragmentManager());
        AppSession.settle();
        BoxOpenDialog dialog = AppSession.find(host.getSupportFragmentManager(), BoxOpenDialog.class);

        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("{\"unlockTypes\":[{\"unlockType\":\"NONE\",\"desc\":\"free\"}]}"),
                Reply.ok("[{\"content\":\"smile\",\"num\":\"1\"}]"));
        dialog.binding.llChallenge.performClick();
        AppSession.settle();
        assertEquals(2, NayoServer.requests().size());
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChallengeCameraActivity.class.getName(), camera.getComponent().getClassName());
    }

    // C19: when the box settings come without unlock types, a tapped box opens after one settings request
    @Test
    public void aBoxOpensWhenItsSettingsHaveNoUnlockTypes() {
        AppSession.Host host = AppSession.host();
        BoxOpenDialog.showBoxDialog(host.getSupportFragmentManager());
        AppSession.settle();
        NayoServer.clear();
        AppSession.find(host.getSupportFragmentManager(), BoxOpenDialog.class).binding.llRandom.performClick();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());
        Intent random = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PelnoVelActivity.class.getName(), random.getComponent().getClassName());
    }

    // C19: the same for the feed's unlock-box dialog
    @Test
    public void anUnlockBoxOpensWhenItsSettingsHaveNoUnlockTypes() {
        AppSession.Host host = AppSession.host();
        UnlockBoxDialog.showDialog(host.getSupportFragmentManager(), "feed");
        AppSession.settle();
        NayoServer.clear();
        AppSession.find(host.getSupportFragmentManager(), UnlockBoxDialog.class).binding.llRandom.performClick();
        AppSession.settle();
        assertEquals(1, NayoServer.requests().size());
        Intent random = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PelnoVelActivity.class.getName(), random.getComponent().getClassName());
    }

    /**
     * Opens the publish page without putting its window on screen: once shown, the page opens the keyboard, whose
     * service name is a hidden string (one token here), so no keyboard service answers to it.
     */
    private static TrendPublishActivity open(Intent intent) {
        return Robolectric.buildActivity(TrendPublishActivity.class, intent).create().start().postCreate(null).resume().get();
    }

    // C20: a post with a video uploads the video and its thumbnail, then posts into its box and closes the page.
    // (A photo post can't be sent here: its upload's media type is a hidden string, which MediaType.get rejects.)
    @Test
    public void publishWithVideoUploadsThenPosts() throws Exception {
        File video = File.createTempFile("trend", ".mp4");
        File thumb = File.createTempFile("thumb", ".jpg");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Files.write(thumb.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        AppSession.Host host = AppSession.host();
        TrendPublishActivity.launch(host, new TrendDraft(TrendDraft.TrendType.SPICY, video.getPath(), "", 1, thumb.getPath()));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        NayoServer.enqueue(Reply.ok("{\"clazzes\":[{\"id\":\"c1\",\"type\":\"SPICY_BOX\"}]}"));
        TrendPublishActivity page = open(intent);
        AppSession.settle();
        assertEquals("c1", page.trendDraft.getClazzId());

        NayoServer.clear();
        NayoServer.enqueue(Reply.ok("\"https://cdn.example/v1.mp4\""), Reply.ok("\"https://cdn.example/v1.jpg\""), Reply.ok());
        page.binding.tvRight.performClick();
        AppSession.settle();
        assertEquals(3, NayoServer.requests().size());
        assertTrue(NayoServer.requests().get(0).carries(video.getName()));
        assertTrue(NayoServer.requests().get(1).carries(thumb.getName()));
        assertFalse(NayoServer.requests().get(2).isMultipart());
        assertTrue(page.isFinishing());
    }

    // C20 rule: the publish page refuses to open without a post to publish, and sends nothing
    @Test
    public void publishWithoutMediaIsRefused() {
        TrendPublishActivity page = open(new Intent(RuntimeEnvironment.getApplication(), TrendPublishActivity.class));
        AppSession.settle();
        assertTrue(page.isFinishing());
        assertEquals(0, NayoServer.requests().size());
    }

    // C18: a like in a box's detail plays its animation, then asks the list to redraw the liked row
    @Test
    public void aLikeInTheDetailRedrawsItsRowAfterTheAnimation() {
        String subjects = "[{\"clazzInfo\":{\"id\":\"c1\",\"name\":\"Spicy\",\"type\":\"SPICY_BOX\",\"spicyBox\":true}}]";
        NayoServer.enqueue(Reply.ok(subjects), Reply.ok(subjects));
        AppSession.Host host = AppSession.host();
        MyBoxFragment boxes = AppSession.show(host, new MyBoxFragment());
        NayoServer.clear();
        String records = FEED.replace("topicItems", "list");
        NayoServer.enqueue(Reply.ok(records), Reply.ok(records));
        boxes.binding.tab.getTabAt(1).select();
        AppSession.settle();
        BoxDetailFragment detail = AppSession.find(boxes.getChildFragmentManager(), BoxDetailFragment.class);
        assertEquals(1, detail.records.size());

        List<Integer> redrawn = new ArrayList<>();
        detail.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                redrawn.add(positionStart);
            }
        });
        NayoServer.clear();
        clickInItem(detail.binding.rvList, 0, R.id.ll_like);
        assertTrue(detail.records.get(0).isLiked());
        // (the row's redraw itself stops after this: the payload it is asked with is a hidden string that differs
        // here from the one the adapter checks for)
        assertEquals(Collections.singletonList(0), redrawn);
    }

    // C17: the next page of posts is announced to the list as rows added below the shown ones
    @Test
    public void feedAddsTheNextPageBelowTheShownPosts() {
        AppSession.Host host = AppSession.host();
        BoxFeedFragment feed = openFeed(host);
        List<Integer> added = new ArrayList<>();
        feed.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                added.add(positionStart);
            }
        });
        NayoServer.enqueue(Reply.ok(FEED.replace("t1", "t2")));
        feed.loadNextPage();
        AppSession.settle();
        assertEquals(2, feed.items.size());
        assertEquals(Collections.singletonList(1), added);
    }
}
