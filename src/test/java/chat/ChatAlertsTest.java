/*
 * Drives the logged-in main screen under Robolectric. Each test starts and clears the local
 * server, logs in through ChatFixture, builds MainActivity and settles the looper. It then feeds
 * messages, notifications or dialog requests in and checks the Messages tab, the badge and the
 * dialogs shown. Dialogs and tabs are found with find, which looks at the activity's fragments and
 * one level of child fragments. PendingDispatcher.pending and DialogQueue are static, and the
 * dialog-order tests fill them directly.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.ui.chats.fragment.RecentChatsFragment;
import com.calvodor.nayo.im.attachment.ShockAttachment;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.TaskBoxTip;
import com.calvodor.nayo.lib.model.DialogItem;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.google.android.material.imageview.ShapeableImageView;
import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.dialog.CustomAlertDialog3;
import app.dialog.PopDialogFragment;
import app.dialog.PopupDialogFragment;
import app.dialog.PushNoticeDialog;
import app.dialog.ShockPopupDialog;
import app.dialog.TaskDialog;
import app.main.MainActivity;
import app.ui.StackedAvatarView;
import decoding.DecoderHolder;
import stubs.server.NayoServer;

/** The main screen while logged in: the Messages tab (D22), in-app alerts (D36), a shock nudge (D28)
 * and server events (H58). */
@RunWith(RobolectricTestRunner.class)
public class ChatAlertsTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        NayoServer.start();
        NayoServer.clear();
        ChatFixture.logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ChatFixture.settle();
        // Pops the activity the main screen started while opening. A later getNextStartedActivity
        // then sees only what a test triggers.
        shadowOf(main).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        // Drives the lifecycle down in framework order before the server stops.
        controller.pause().stop().destroy();
        NayoServer.stop();
    }

    /**
     * Returns the first fragment of the given type, found either at the top level or in the child
     * manager of an added top-level fragment. Deeper nesting is not searched, and null means none
     * was found.
     */
    private static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // getChildFragmentManager throws on a fragment that is not attached, so fragments that
            // are not added contribute an empty list.
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }

    @Test
    public void aReceivedMessageShowsInTheMessagesTabAsUnread() throws Exception {
        // Selecting the messages tab creates RecentChatsFragment. The default settle of 15 rounds
        // of 200 ms gives the transaction 3 s of looper time.
        main.binding.navigationBar.setSelectedItemId(R.id.tabMsg);
        ChatFixture.settle();
        RecentChatsFragment tab = find(main, RecentChatsFragment.class);
        assertNotNull(tab);
        LocalIm.receiveText(ChatFixture.PEER, "hi");
        ChatFixture.settle();
        // One text from one peer gives a single conversation row holding that peer with an unread
        // count of one.
        assertEquals(1, tab.entries.size());
        assertEquals(ChatFixture.PEER, tab.entries.get(0).getContact().getContactId());
        assertEquals(1, tab.entries.get(0).getContact().getUnreadCount());
    }

    @Test
    public void twoMessagesFromThePeerShowTwoOnTheMessagesTabBadge() throws Exception {
        LocalIm.receiveText(ChatFixture.PEER, "hi");
        LocalIm.receiveText(ChatFixture.PEER, "there");
        ChatFixture.settle();
        // Two texts from the same peer show as "2" on the badge, not as one conversation.
        assertEquals(android.view.View.VISIBLE, main.binding.tvTabMsgCount.getVisibility());
        assertEquals("2", main.binding.tvTabMsgCount.getText().toString());
    }

    @Test
    public void aMessageArrivingOutsideTheChatShowsAnInAppAlert() throws Exception {
        assertNull(find(main, PushNoticeDialog.class));
        LocalIm.receiveText(ChatFixture.PEER, "hi");
        // 5 rounds × 200 ms gives 1 s of looper time, short of the alert's own close, so the alert
        // is still found.
        ChatFixture.settle(5); // the alert closes itself after 3 s
        assertNotNull(find(main, PushNoticeDialog.class));
    }

    @Test
    public void aLikeEventFromTheServerShowsAsATopNotice() throws Exception {
        // the event's hidden keys are one token here; its type is a plain SystemNotifyType name
        String token = DecoderHolder.decode(new byte[]{}, new byte[]{});
        assertNull(find(main, PushNoticeDialog.class));
        // The body is a one-key JSON object: the key is the decoded token and the value is the
        // enum name of LIKED. "server" is the sending account.
        LocalIm.receiveCustomNotification("server", "{\"" + token + "\":\"" + SystemNotifyType.LIKED.name() + "\"}");
        ChatFixture.settle();
        assertNotNull(find(main, PushNoticeDialog.class));
    }

    @Test
    public void aShockNudgeFromThePeerPopsUpTheShockDialog() throws Exception {
        ShockAttachment shock = new ShockAttachment();
        shock.setAccountId(ChatFixture.PEER);
        shock.setText("hey!");
        LocalIm.receive(MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, shock));
        ChatFixture.settle(5);
        // Unlike a plain text, a shock message brings up ShockPopupDialog and no PushNoticeDialog.
        assertNotNull(find(main, ShockPopupDialog.class));
        assertNull(find(main, PushNoticeDialog.class));
    }

    @Test
    public void aTaskTipWithAnEmptyDescriptionListShowsItsTask() throws Exception {
        TaskBoxTip tip = new TaskBoxTip();
        tip.setOption(2);
        tip.setTask("Take a selfie");
        tip.setDescList(new java.util.ArrayList<>());
        // An empty description list must still show the task text in the dialog's content view.
        TaskDialog.showTask(main.getSupportFragmentManager(), tip);
        ChatFixture.settle(5);
        assertEquals("Take a selfie", find(main, TaskDialog.class).binding.tvPopupTaskContent.getText().toString());
    }

    @Test
    public void aChatExitPopupClosedWithTheBackKeyShowsThePendingAndQueuedDialogs() throws Exception {
        // Sets up three dialogs in order: a popup pending for the chat-exit moment, a custom
        // dialog in the queue, and a chat-exit alert shown directly. Closing the alert with back
        // must bring up the other two.
        PopupDialogInfo next = new PopupDialogInfo();
        next.setPopTime(PopTime.QUITE_CHAT_PAGE.name());
        PendingDispatcher.pending.add(next);
        PopupDialogInfo queued = new PopupDialogInfo();
        queued.setType(5);
        DialogQueue.getInstance().enqueue(new DialogItem(DialogItem.DialogType.CUSTOM, queued));
        PopupDialogInfo first = new PopupDialogInfo();
        // The alert is marked closable, and the test expects the back press below to close it.
        first.setCanClose(true);
        first.setPopTime(PopTime.QUITE_CHAT_PAGE.name());
        CustomAlertDialog3.newInstance(main.getSupportFragmentManager(), first);
        ChatFixture.settle();
        // requireDialog gives the fragment's Dialog, and its onBackPressed acts as the back key
        // without going through the activity.
        find(main, CustomAlertDialog3.class).requireDialog().onBackPressed();
        ChatFixture.settle();
        assertNotNull(find(main, PopupDialogFragment.class)); // the pending chat-exit popup
        assertNotNull(find(main, PopDialogFragment.class)); // the dialog queue's next one
    }

    @Test
    public void aQueuedAlertWithOnlyAPlainActivityLeftUpDoesNotCrash() throws Exception {
        // A plain Activity is left up while MainActivity finishes, and showNext must not throw.
        // The test has no assertion: passing means no exception.
        ActivityController<android.app.Activity> plain = Robolectric.buildActivity(android.app.Activity.class).setup();
        main.finish();
        DialogQueue.getInstance().enqueue(new DialogItem(DialogItem.DialogType.CUSTOM, new PopupDialogInfo()));
        DialogQueue.getInstance().showNext();
        // tearDown handles only the main controller, so the plain activity is destroyed here.
        plain.pause().stop().destroy();
    }

    /** Issue 32 find 82: the Messages tab's stacked avatars leave their images room inside the default border. */
    @Test
    public void stackedAvatarsShowTheirImagesInsideTheDefaultBorder() throws Exception {
        main.binding.navigationBar.setSelectedItemId(R.id.tabMsg);
        ChatFixture.settle();
        StackedAvatarView avatars = find(main, RecentChatsFragment.class).binding.avatarViews;
        avatars.setImagesList(java.util.Arrays.asList("https://img/a.jpg", "https://img/b.jpg"));
        ShapeableImageView image = (ShapeableImageView) avatars.getChildAt(0);
        // The image's left plus right padding, and twice its stroke width, must each stay below
        // the circle radius, so the border never covers the whole image.
        assertTrue(image.getPaddingLeft() + image.getPaddingRight() < avatars.getCircleRadius());
        assertTrue(2 * image.getStrokeWidth() < avatars.getCircleRadius());
    }

    /** Issue 32 find 100: images set while the stack is turning stay when the old turn ends. */
    @Test
    public void stackedAvatarsSetDuringATurnKeepTheirImages() throws Exception {
        main.binding.navigationBar.setSelectedItemId(R.id.tabMsg);
        ChatFixture.settle();
        StackedAvatarView avatars = find(main, RecentChatsFragment.class).binding.avatarViews;
        avatars.setImagesList(java.util.Arrays.asList("https://img/a.jpg", "https://img/b.jpg", "https://img/c.jpg"));
        avatars.start(1000, 1000);
        // 2900 ms of looper time lands just before the first turn. The loop then runs at most 100
        // single tasks, stopping as soon as the view holds three children, so the next step
        // happens inside the turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        for (int i = 0; i < 100 && avatars.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the first turn starts after 3 s
        }
        assertEquals(3, avatars.getChildCount());
        avatars.setImagesList(java.util.Arrays.asList("https://img/d.jpg", "https://img/e.jpg"));
        // Another 1500 ms carries the clock past the end of the turn begun above. The new
        // two-image list must survive it, leaving two children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the old turn ends
        assertEquals(2, avatars.getChildCount());
    }
}
