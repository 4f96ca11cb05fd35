/*
 * Opens ChatActivity from the intent ChatFixture builds for the peer, then drives the
 * P2PChatFragment inside it. The tests cover the header, server requests, the rating dialog, text
 * and photo sending, the message menu, recycled rows, contact and gift actions, and previews.
 * openChat queues the given replies before the activity is created, so they wait for the page's
 * first requests, and then settles. Messages reach the page through LocalIm. Requests are checked
 * by count, or by whether one of them carries a given value. tearDown destroys any controller a
 * test made and stops the server.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.im.attachment.BoxTaskAttachment;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.im.viewholder.ChatAlbumRandomMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatNormalVideoViewHolder;
import com.calvodor.nayo.im.viewholder.ChatPhotoChallengeMessageViewHolder;
import com.calvodor.nayo.im.viewholder.ChatTipFullMessageViewHolder;
import com.calvodor.nayo.lib.model.GuideStatusBean;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageBottomViewBinding;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import app.chat.ChatActivity;
import app.chat2.P2PChatFragment;
import app.dialog.BlockAccountDialog;
import app.dialog.RatingDialog;
import app.main2.NayoApplication;
import app.preview.PreviewDialog;
import stubs.server.NayoServer;
import stubs.server.Reply;
import widget.MessageListView;

/** The 1:1 chat page opened from the router's intent (jobs D23-D25, D29, D30, D32, D33, D35). */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() {
        NayoServer.start();
        NayoServer.clear();
        ChatFixture.logIn();
        // RatingDialog.isShowing is static and outlives each test, so it is reset to keep one
        // test's dialog state out of the next.
        RatingDialog.isShowing.set(false);
    }

    @After
    public void tearDown() {
        // controller stays null in tests that never open the chat, such as the receive-only
        // attachment tests, so the guard skips teardown there.
        if (controller != null) controller.pause().stop().destroy();
        NayoServer.stop();
    }

    /** The chat config the server sends for this chat: quick comments shown, a picture action and a chatroom link. */
    private static final String CONFIG = "{\"otherInfo\":{\"nickName\":\"Peer\"},\"showQuickComment\":true,\"quickActions\":[\"picture\"],"
            + "\"quickActionsObj\":[{\"type\":\"picture\",\"status\":\"enable\"},{\"type\":\"chatroom\",\"gotoUrl\":\"https://example.org/room\"}]}";

    private ChatActivity openChat(Reply... config) throws Exception {
        // Called with no replies, openChat queues nothing before the page opens.
        NayoServer.enqueue(config);
        controller = Robolectric.buildActivity(ChatActivity.class, ChatFixture.chatIntent()).setup();
        ChatFixture.settle();
        return controller.get();
    }

    /**
     * Only top-level fragments are searched, and null means no chat fragment is attached.
     */
    private static P2PChatFragment chatFragment(ChatActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof P2PChatFragment) {
                return (P2PChatFragment) f;
            }
        }
        return null;
    }

    /**
     * Like chatFragment, this looks only at the activity's own fragments, so dialogs shown from a
     * child manager are not seen.
     */
    private static boolean shows(ChatActivity chat, Class<?> dialog) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theChatOpensWithThePeerAndAsksTheServer() throws Exception {
        ChatActivity chat = openChat();
        assertFalse(chat.isFinishing());
        assertEquals(ChatFixture.PEER, chat.getPeerAccountId());
        assertNotNull(chatFragment(chat));
        View header = chatFragment(chat).headerBinding.rootView;
        ViewGroup column = (ViewGroup) header.getParent();
        // The message list must sit right after the header in the same parent view.
        assertTrue(column.getChildAt(column.indexOfChild(header) + 1) instanceof widget.MessageListView);
        // Counting before and after means the check needs only at least one new request. The
        // newest request must carry the peer id, and no rating dialog may be showing.
        int before = NayoServer.requests().size();
        chat.requestUserInfo();
        ChatFixture.settle();
        assertTrue(NayoServer.requests().size() > before);
        assertTrue(NayoServer.lastRequest().carries(ChatFixture.PEER));
        assertFalse(shows(chat, RatingDialog.class));
    }

    @Test
    public void sayHiFirstRefusalShowsTheShockDialogAndOtherCodesDoNot() throws Exception {
        ChatActivity chat = openChat();
        // Reply code 532 must leave no rating dialog. Code 244, queued next, must bring one up.
        NayoServer.enqueue(Reply.code(532));
        chat.requestUserInfo();
        ChatFixture.settle();
        assertFalse(shows(chat, RatingDialog.class));
        NayoServer.enqueue(Reply.code(244));
        chat.requestUserInfo();
        ChatFixture.settle();
        assertTrue(shows(chat, RatingDialog.class));
    }

    @Test
    public void aGoodRatingWithoutTheStoreAppClosesTheDialog() throws Exception {
        ChatActivity chat = openChat();
        NayoServer.enqueue(Reply.code(244));
        chat.requestUserInfo();
        ChatFixture.settle();
        RatingDialog rating = (RatingDialog) chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RatingDialog).findFirst().get();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves. The store launch therefore fails, and the dialog must still close.
        shadowOf(chat.getApplication()).checkActivities(true); // no app here takes the store intent
        rating.binding.ratingbar.setRating(4);
        rating.binding.tvBtn.performClick();
        ChatFixture.settle();
        assertFalse(shows(chat, RatingDialog.class));
    }

    @Test
    public void aTextSentFromTheKeyboardGoesToTheImAfterOneCheckAndAnEmptyFieldSendsNothing() throws Exception {
        ChatActivity chat = openChat();
        EditText field = chatFragment(chat).getMessageBottomLayout().getViewBinding().chatMessageInputEt;
        int before = NayoServer.requests().size();
        // Whitespace alone adds no request. "hello" then adds exactly one request and sends one IM
        // message to the peer, and the field is cleared afterwards.
        field.setText("  ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ChatFixture.settle();
        assertEquals(before, NayoServer.requests().size());
        field.setText("hello");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ChatFixture.settle();
        assertEquals(before + 1, NayoServer.requests().size());
        List<IMMessage> sent = LocalIm.sentMessages();
        assertEquals(1, sent.size());
        assertEquals("hello", sent.get(0).getContent());
        assertEquals(ChatFixture.PEER, sent.get(0).getSessionId());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void theChatsActionsShowAndATapReachesTheChatPage() throws Exception {
        ChatActivity chat = openChat(Reply.ok(CONFIG));
        // CONFIG's quick actions must make the container visible. Earlier launches are cleared so
        // the assertion sees only the tap's activity.
        RecyclerView actions = chatFragment(chat).getMessageBottomLayout().getViewBinding().chatMessageActionContainer;
        assertEquals(View.VISIBLE, actions.getVisibility());
        shadowOf(chat).clearNextStartedActivities();
        actions.getChildAt(0).performClick();
        // the action names are all the one hidden token here: onInputClick takes its first branch, the chatroom action's link
        assertEquals("app.preview.BrowserActivity", shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmojiTapLandsInTheTextField() throws Exception {
        NormalChatMessageBottomViewBinding bar = chatFragment(openChat()).getMessageBottomLayout().getViewBinding();
        bar.chatMessageInputEt.setText("hi");
        // The cursor at 2 puts the emoji after "hi". The tap hits the first cell of the emoji
        // view's first page, and the expected text ends with that emoji's surrogate pair.
        bar.chatMessageInputEt.setSelection(2);
        ((ViewGroup) bar.chatMessageEmojiView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("hi\uD83D\uDE00", bar.chatMessageInputEt.getText().toString());
    }

    @Test
    public void aRefusedTextIsNotSent() throws Exception {
        ChatActivity chat = openChat();
        NayoServer.enqueue(Reply.code(244));
        // Sends through the fragment's view model directly. With 244 queued as the reply, nothing
        // may reach the IM.
        P2PChatFragment.viewModelOf(chatFragment(chat)).sendTextMessage("hello there", null, null);
        ChatFixture.settle();
        assertTrue(LocalIm.sentMessages().isEmpty());
    }

    @Test
    public void aBurnAfterReadPhotoIsSentAsSnapChat() throws Exception {
        ChatActivity chat = openChat();
        // A three-byte temp file is sent as a burn-after-read image. It must go out as one custom
        // message holding a SnapChatAttachment.
        File photo = File.createTempFile("burn", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        chatFragment(chat).sendBurnImages(Collections.singletonList(
                new com.calvodor.nayo.model.MediaItem(photo.getPath(), 10, 10)));
        ChatFixture.settle();
        List<IMMessage> sent = LocalIm.sentMessages();
        assertEquals(1, sent.size());
        assertEquals(MsgTypeEnum.custom, sent.get(0).getMsgType());
        assertTrue(sent.get(0).getAttachment() instanceof SnapChatAttachment);
    }

    @Test
    public void aLongPressOpensTheMessageMenuAndItsQuickCommentIsKeptByTheIm() throws Exception {
        // Saves the logged-in user with one quick comment whose emoji is "+1", so the message menu
        // has that option to offer.
        NayoApplication.getInstance().saveUserInfo(JsonUtils.getInstance().fromJsonClass("{\"accountId\":\""
                + ChatFixture.ME + "\",\"quickComments\":[{\"replyId\":1,\"emoji\":\"+1\"}]}", UserInfo2.class), "", false);
        ChatActivity chat = openChat(Reply.ok(CONFIG));
        IMMessage got = LocalIm.receiveText(ChatFixture.PEER, "hi");
        ChatFixture.settle();
        // A long press on the received message's row opens a popup window. Clicking the first
        // child of its content view picks the first quick comment.
        MessageListView list = chatFragment(chat).chatViewBinding.messageView;
        ((NormalChatBaseMessageViewHolder) list.findViewHolderForAdapterPosition(list.indexOfMessage(got.getUuid())))
                .baseViewBinding.messageContainer.performLongClick();
        ((ViewGroup) shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        ChatFixture.settle();
        // A one-element array carries the callback's result out. The assertion reads it right
        // after setCallback with no wait, so the callback must already have run.
        List<QuickCommentOptionWrapper>[] kept = new List[1];
        NIMClient.getService(MsgService.class).queryQuickComment(Collections.singletonList(got))
                .setCallback(new RequestCallbackWrapper<List<QuickCommentOptionWrapper>>() {
                    @Override
                    public void onResult(int code, List<QuickCommentOptionWrapper> r, Throwable e) {
                        kept[0] = r;
                    }
                });
        // The stored quick comment's ext must hold the emoji picked in the menu.
        assertEquals("+1", kept[0].get(0).getQuickCommentList().get(0).getExt());
    }

    @Test
    public void aReceivedBurnPhotoOpensItsPreview() throws Exception {
        ChatActivity chat = openChat();
        SnapChatAttachment photo = new SnapChatAttachment();
        photo.setUrl("https://example.org/b.jpg");
        IMMessage got = MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, photo);
        LocalIm.receive(got);
        ChatFixture.settle();
        // Launches made while the message arrived are cleared, so the assertion sees only the
        // click's activity.
        shadowOf(chat).clearNextStartedActivities();
        chatFragment(chat).clickMessage(null, 0, new IMMessageInfo(got), true);
        assertEquals("app.pelnovel.BurnAfterReadActivity", shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aContactCardsPhotoOpensItsPreview() throws Exception {
        ChatActivity chat = openChat();
        MyCardAttachment card = new MyCardAttachment();
        card.setFromAccountId(ChatFixture.PEER);
        card.setShowStates(1);
        card.setContactInfos(Collections.emptyList());
        IMMessage got = MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, card);
        LocalIm.receive(got);
        ChatFixture.settle();
        // The images reply is queued just before the tap, so the preview's request gets one card
        // photo.
        NayoServer.enqueue(Reply.ok("{\"images\":[\"https://example.org/card.jpg\"]}"));
        android.view.View photo = new android.view.View(chat);
        // clickMessage is handed a bare View carrying the card photo's id; the test expects that
        // id alone to lead to the preview.
        photo.setId(com.calvodor.nayo.R.id.iv_nim_my_card);
        chatFragment(chat).clickMessage(photo, 0, new IMMessageInfo(got), true);
        ChatFixture.settle();
        assertTrue(shows(chat, PreviewDialog.class));
    }

    @Test
    public void blockingThePeerReachesTheServer() throws Exception {
        ChatActivity chat = openChat();
        BlockAccountDialog.showBlockDialog(chat.getSupportFragmentManager(), ChatFixture.PEER);
        ChatFixture.settle();
        BlockAccountDialog dialog = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlockAccountDialog) dialog = (BlockAccountDialog) f;
        }
        // Clearing the server just before the tap leaves only the tap's requests, and one of them
        // must carry the peer id.
        NayoServer.clear();
        dialog.binding.cancelText.performClick();
        ChatFixture.settle();
        assertTrue(NayoServer.requests().stream().anyMatch(r -> r.carries(ChatFixture.PEER)));
    }

    @Test
    public void sharingMyContactAsksTheServer() throws Exception {
        ChatActivity chat = openChat();
        IMMessage got = LocalIm.receiveText(ChatFixture.PEER, "your number?");
        ChatFixture.settle();
        // Same clearing as above: only the share's requests remain, and one of them must carry
        // "line".
        NayoServer.clear();
        chatFragment(chat).contactPresenter.sendMessageToContact(new IMMessageInfo(got), ChatFixture.PEER, "line");
        ChatFixture.settle();
        assertTrue(NayoServer.requests().stream().anyMatch(r -> r.carries("line")));
    }

    @Test
    public void theContactListShowsItsCardsInPlaceOfTheGiftHeart() throws Exception {
        P2PChatFragment page = chatFragment(openChat());
        // The gift view is forced visible first, so the check shows that loading the contact list
        // hides it and shows the contact cards.
        page.giftBinding2.rootView.setVisibility(View.VISIBLE);
        NayoServer.enqueue(Reply.ok("{}"));
        page.contactPresenter.loadContactList();
        ChatFixture.settle();
        assertEquals(View.VISIBLE, page.contactBinding.rootLayout.getVisibility());
        assertEquals(View.GONE, page.giftBinding2.rootView.getVisibility());
    }

    @Test
    public void aBoxTaskRequestReachesTheServer() throws Exception {
        ChatActivity chat = openChat();
        // Requests from opening the chat are cleared, so the match must come from sendTask.
        NayoServer.clear();
        chatFragment(chat).exchangePresenter.sendTask(ChatFixture.PEER, "task-9");
        ChatFixture.settle();
        assertTrue(NayoServer.requests().stream().anyMatch(r -> r.carries("task-9")));
    }

    @Test
    public void aGiftLockedPhotoStaysLockedWhenThePaymentIsRefused() throws Exception {
        ChatActivity chat = openChat();
        GiftUnlockPhotoAttachment lock = new GiftUnlockPhotoAttachment();
        lock.setId("gift-3");
        lock.setCoinAmount(20);
        lock.setSendNumber(1);
        lock.setUrl("https://example.org/p.jpg");
        lock.setNormalUrl("https://example.org/p.jpg");
        IMMessage locked = MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, lock);
        LocalIm.receive(locked);
        ChatFixture.settle();
        NayoServer.clear();
        // The refused payment must still have sent a request. The first message stored with the
        // peer, the locked photo, must keep a null local extension.
        NayoServer.enqueue(Reply.code(Reply.NOT_ENOUGH_COINS));
        android.view.View unlock = new android.view.View(chat);
        unlock.setId(com.calvodor.nayo.R.id.tv_unlock_btn);
        chatFragment(chat).onGiftUnlockPhotoClick(new IMMessageInfo(locked), unlock);
        ChatFixture.settle();
        assertFalse(NayoServer.requests().isEmpty());
        assertNull(LocalIm.messages(ChatFixture.PEER).get(0).getLocalExtension());
    }

    @Test
    public void aReceivedBoxTaskKeepsItsDescriptions() throws Exception {
        BoxTaskAttachment task = new BoxTaskAttachment();
        task.setDescList(new java.util.ArrayList<>(Collections.singletonList("Smile")));
        // Round-trips the attachment through its JSON and the IM's custom-message parsing, so the
        // description list must survive serialisation.
        IMMessage got = LocalIm.receiveCustom(ChatFixture.PEER, task.toJson(true));
        assertEquals(Collections.singletonList("Smile"), ((BoxTaskAttachment) got.getAttachment()).getDescList());
    }

    @Test
    public void aReceivedTipKeepsItsExtra() throws Exception {
        TipFullAttachment tip = new TipFullAttachment();
        GuideStatusBean extra = new GuideStatusBean();
        extra.setGuideStatus(2);
        tip.setExtra(extra);
        IMMessage got = LocalIm.receiveCustom(ChatFixture.PEER, tip.toJson(true));
        // Same round trip as above; the nested extra object must keep its guide status of 2.
        assertEquals(2, ((TipFullAttachment) got.getAttachment()).getExtra().getGuideStatus());
    }

    /** Opens the chat on both messages and binds the first one's row to the second, as the list does when it recycles a row. */
    private RecyclerView.ViewHolder rebound(IMMessage first, IMMessage second) throws Exception {
        LocalIm.receive(first);
        LocalIm.receive(second);
        MessageListView list = chatFragment(openChat()).chatViewBinding.messageView;
        NormalChatBaseMessageViewHolder row = (NormalChatBaseMessageViewHolder) list.findViewHolderForAdapterPosition(list.indexOfMessage(first.getUuid()));
        list.getMessageAdapter().bindViewHolder(row, list.indexOfMessage(second.getUuid()));
        return row;
    }

    @Test
    public void aRecycledAlbumRowShowsTheAlbumAfterAHiddenOne() throws Exception {
        AlbumRandomAttachment hidden = new AlbumRandomAttachment();
        hidden.setMsgId("album-1");
        AlbumRandomAttachment album = new AlbumRandomAttachment();
        album.setPhotoUrl("https://example.org/a.jpg");
        // The first album carries only a message id and the second a photo url. The row rebound to
        // the second must end visible.
        ChatAlbumRandomMessageViewHolder row = (ChatAlbumRandomMessageViewHolder) rebound(
                MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, hidden),
                MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, album));
        assertEquals(View.VISIBLE, row.binding.getRoot().getVisibility());
    }

    @Test
    public void aReceivedVideoWithoutQuickActionsShowsInTheList() throws Exception {
        // This config reply has no quick actions, and the received video must still get a video
        // row in the list.
        ChatActivity chat = openChat(Reply.ok("{\"otherInfo\":{\"nickName\":\"Peer\"}}"));
        IMMessage got = LocalIm.receiveAttachment(ChatFixture.PEER, MsgTypeEnum.video, new com.netease.nimlib.sdk.msg.attachment.VideoAttachment());
        ChatFixture.settle();
        MessageListView list = chatFragment(chat).chatViewBinding.messageView;
        assertTrue(list.findViewHolderForAdapterPosition(list.indexOfMessage(got.getUuid())) instanceof ChatNormalVideoViewHolder);
    }

    @Test
    public void aRecycledChallengeRowShowsTheChallengeAfterAHiddenOne() throws Exception {
        PhotoChallengeAttachment hidden = new PhotoChallengeAttachment();
        hidden.setMsgId("challenge-1");
        PhotoChallengeAttachment challenge = new PhotoChallengeAttachment();
        challenge.setMsg("Show your pet");
        ChatPhotoChallengeMessageViewHolder row = (ChatPhotoChallengeMessageViewHolder) rebound(
                MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, hidden),
                MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, challenge));
        assertEquals(View.VISIBLE, row.binding.getRoot().getVisibility());
    }

    @Test
    public void aRecycledTipRowWithoutALinkOpensNothingOnATap() throws Exception {
        TipFullAttachment linked = new TipFullAttachment();
        linked.setToText("See the offer");
        linked.setToGotoUrl("https://example.org/offer");
        TipFullAttachment plain = new TipFullAttachment();
        plain.setToText("Just a note");
        // The row first bound to a tip with a link is rebound to a tip with text only; tapping its
        // button must then start nothing.
        ChatTipFullMessageViewHolder row = (ChatTipFullMessageViewHolder) rebound(
                MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, linked),
                MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, plain));
        shadowOf(controller.get()).clearNextStartedActivities();
        row.tipFullBinding.tvNimTipBtn.performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aTextFromTheInputDialogGoesToThePeerWithoutTheAccountsSuffix() throws Exception {
        ChatActivity chat = openChat();
        // The account id is the peer id, then the decoder's output for that byte table, then "x".
        // The message must still go to the plain peer id.
        String account = ChatFixture.PEER + decoding.Messages.DECODER.decode(new byte[]{61}, new byte[]{}) + "x";
        ChatNavigator.openUrl(chat, chat.getString(com.calvodor.nayo.R.string.scheme_sj) + "://messageinput?accountId="
                + android.net.Uri.encode(account), false);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the clock stays before the keyboard's hidden service is asked for
        app.dialog.MessageInputDialog dialog = (app.dialog.MessageInputDialog) chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.dialog.MessageInputDialog).findFirst().get();
        dialog.binding.etQuickMsg.setText("hello");
        dialog.binding.tvQuickSend.performClick();
        // Polls at most 15 times, about 0.9 s of real time, idling the looper between sleeps, and
        // stops once a message has been sent.
        for (int i = 0; i < 15 && LocalIm.sentMessages().isEmpty(); i++) {
            Thread.sleep(60);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(ChatFixture.PEER, LocalIm.sentMessages().get(0).getSessionId());
    }

    @Test
    public void aDecorationWithBackgroundsNotYetCachedIsFetchedAndShown() throws Exception {
        ChatActivity chat = openChat();
        // the backgrounds' kind is told by a hidden ending, one token here
        String kind = decoding.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        // Each url points at the local server under a System.nanoTime path, so every run asks for
        // fresh urls and nothing is already cached.
        String base = "http://127.0.0.1:" + NayoServer.configuredPort() + "/" + System.nanoTime();
        com.calvodor.nayo.model.GiftEffectInfo decor = new com.calvodor.nayo.model.GiftEffectInfo();
        decor.setBackgroundBigUrl(base + "big" + kind);
        decor.setBackgroundUrl(base + "bg" + kind);
        decor.setBackgroundAnimationUrl(base + "anim" + kind);
        chat.prepareIntimacy(decor, false);
        ChatFixture.settle();
        // The local big-background path must end in "big", without the ending its url had. The
        // identity check below requires prepareIntimacy to keep this exact object as the
        // activity's model.
        assertTrue(decor.getLocalBigBgPath().endsWith("big"));
        assertTrue(chat.intimacyModel == decor);
    }

    @Test
    public void theHeartOffersButtonWithoutACoinMarkKeepsItsText() throws Exception {
        P2PChatFragment page = chatFragment(openChat());
        // The reply's button name must appear unchanged on the sheet.
        NayoServer.enqueue(Reply.ok("{\"title\":\"Send a heart\",\"button\":{\"name\":\"Send for 10\"}}"));
        page.refreshGuide(); // what a tap on the heart asks for after it vibrates (the vibrator's name is hidden: no tap here)
        ChatFixture.settle();
        // The sheet is looked up in the chat fragment's child manager, not the activity's.
        app.dialog.CoinBottomSheetFragment sheet = (app.dialog.CoinBottomSheetFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.dialog.CoinBottomSheetFragment).findFirst().get();
        assertEquals("Send for 10", sheet.binding.actionText.getText().toString());
    }

    @Test
    public void aRecycledSentTipRowWithoutTextDropsTheEarlierTipsText() throws Exception {
        TipFullAttachment worded = new TipFullAttachment();
        worded.setFromText("You sent a rose");
        IMMessage first = MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, worded);
        IMMessage second = MessageBuilder.createCustomMessage(ChatFixture.PEER, SessionTypeEnum.P2P, new TipFullAttachment());
        // Sent rather than received, so both tips are outgoing. The worded tip's row is rebound to
        // an empty tip, and its button text must end up empty, not the earlier text.
        NIMClient.getService(MsgService.class).sendMessage(first, false);
        NIMClient.getService(MsgService.class).sendMessage(second, false);
        MessageListView list = chatFragment(openChat()).chatViewBinding.messageView;
        ChatTipFullMessageViewHolder row = (ChatTipFullMessageViewHolder) list.findViewHolderForAdapterPosition(list.indexOfMessage(first.getUuid()));
        list.getMessageAdapter().bindViewHolder(row, list.indexOfMessage(second.getUuid()));
        assertEquals("", row.tipFullBinding.tvNimTipBtn.getText().toString());
    }

    @Test
    public void aVideoPreviewsBlurBelowAndroid12StopsWithItsView() throws Exception {
        IMMessage video = LocalIm.receiveAttachment(ChatFixture.PEER, MsgTypeEnum.video, new com.netease.nimlib.sdk.msg.attachment.VideoAttachment());
        ActivityController<android.app.Activity> from = Robolectric.buildActivity(android.app.Activity.class).setup();
        app.pelnovel.BurnVideoPlayer.play(from.get(), video);
        ActivityController<app.chat.PaidPicActivity> preview = Robolectric.buildActivity(app.chat.PaidPicActivity.class,
                shadowOf(from.get()).getNextStartedActivity()).setup();
        ChatFixture.settle(2);
        app.chat2.PaidPicPreviewFragment page = (app.chat2.PaidPicPreviewFragment) preview.get().getSupportFragmentManager().getFragments().get(0);
        // SDK_INT is saved and restored in the finally block, so later code runs at the configured
        // level even if applyBlur throws.
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30); // a device below Android 12
        try {
            page.applyBlur();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        // blurHelper is private and read by reflection. Its overlay must be running after
        // applyBlur and stop once both activities are destroyed.
        java.lang.reflect.Field helper = app.chat2.PaidPicPreviewFragment.class.getDeclaredField("blurHelper");
        helper.setAccessible(true);
        com.calvodor.nayo.utils.TextureSnapshotOverlay overlay = (com.calvodor.nayo.utils.TextureSnapshotOverlay) helper.get(page);
        assertTrue(overlay.running.get());
        preview.pause().stop().destroy();
        from.pause().stop().destroy();
        assertFalse(overlay.running.get());
    }

    @Test
    public void theCardsGiftTapOpensTheGuardGiftsWhenTheChatInfoCameFromTheServer() throws Exception {
        ChatActivity chat = openChat(Reply.ok(CONFIG));
        P2PChatFragment page = chatFragment(chat);
        chat.resetToFirstPage(); // what the user card's gift button does
        ChatFixture.settle();
        // GiftDialog2 is expected in the chat fragment's child manager, not the activity's.
        assertTrue(page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.GiftDialog2));
    }
}
