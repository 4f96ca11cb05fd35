package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.im.attachment.MyCardAttachment;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.LocalIm;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenu;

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

/** The 1:1 chat page opened from the router's intent (jobs D23-D25, D29, D30, D32, D33, D35). */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() {
        NayoServer.start();
        NayoServer.clear();
        ChatFixture.logIn();
        RatingDialog.isShowing.set(false);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        NayoServer.stop();
    }

    private ChatActivity openChat() throws Exception {
        controller = Robolectric.buildActivity(ChatActivity.class, ChatFixture.chatIntent()).setup();
        ChatFixture.settle();
        return controller.get();
    }

    private static P2PChatFragment chatFragment(ChatActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof P2PChatFragment) {
                return (P2PChatFragment) f;
            }
        }
        return null;
    }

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
    public void aTextGoesToTheImAfterTheServerAllowsIt() throws Exception {
        ChatActivity chat = openChat();
        int before = NayoServer.requests().size();
        P2PChatFragment.viewModelOf(chatFragment(chat)).sendTextMessage("hello there", null, null);
        ChatFixture.settle();
        assertTrue(NayoServer.requests().size() > before);
        List<IMMessage> sent = LocalIm.sentMessages();
        assertEquals(1, sent.size());
        assertEquals("hello there", sent.get(0).getContent());
        assertEquals(ChatFixture.PEER, sent.get(0).getSessionId());
    }

    @Test
    public void aRefusedTextIsNotSent() throws Exception {
        ChatActivity chat = openChat();
        NayoServer.enqueue(Reply.code(244));
        P2PChatFragment.viewModelOf(chatFragment(chat)).sendTextMessage("hello there", null, null);
        ChatFixture.settle();
        assertTrue(LocalIm.sentMessages().isEmpty());
    }

    @Test
    public void aBurnAfterReadPhotoIsSentAsSnapChat() throws Exception {
        ChatActivity chat = openChat();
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
    public void aQuickCommentOnAReceivedMessageIsKeptByTheIm() throws Exception {
        ChatActivity chat = openChat();
        IMMessage got = LocalIm.receiveText(ChatFixture.PEER, "hi");
        ChatFixture.settle();
        chatFragment(chat).addQuickComment3("like", new ChatMessageBean(new IMMessageInfo(got)), 1);
        ChatFixture.settle();
        boolean[] kept = {false};
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class)
                .queryQuickComment(Collections.singletonList(got))
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper>>() {
                    @Override
                    public void onResult(int code, List<com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper> r, Throwable e) {
                        kept[0] = !r.get(0).getQuickCommentList().isEmpty();
                    }
                });
        ChatFixture.settle();
        assertTrue(kept[0]);
    }

    @Test
    public void theChatFindsTheQuickCommentsOfTheUser() throws Exception {
        NayoApplication.getInstance().saveUserInfo(JsonUtils.getInstance().fromJsonClass("{\"accountId\":\""
                + ChatFixture.ME + "\",\"quickComments\":[{\"replyId\":1,\"emoji\":\"+1\"}]}", UserInfo2.class), "", false);
        for (int i = 0; i < 8; i++) { // one answer for each request of the opening chat (their paths are hidden)
            NayoServer.enqueue(Reply.ok("{\"showQuickComment\":true,\"otherInfo\":{\"nickName\":\"Ann\"}}"));
        }
        ChatActivity chat = openChat();
        ChatPopMenu menu = new ChatPopMenu(); // as the kit builds a message's menu
        chatFragment(chat).initEmojiPopMenu(menu);
        assertEquals("+1", menu.getEmojiActions().get(0).getTitle());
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
        NayoServer.enqueue(Reply.ok("{\"images\":[\"https://example.org/card.jpg\"]}"));
        android.view.View photo = new android.view.View(chat);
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
        NayoServer.clear();
        chatFragment(chat).contactPresenter.sendMessageToContact(new IMMessageInfo(got), ChatFixture.PEER, "line");
        ChatFixture.settle();
        assertTrue(NayoServer.requests().stream().anyMatch(r -> r.carries("line")));
    }

    @Test
    public void aBoxTaskRequestReachesTheServer() throws Exception {
        ChatActivity chat = openChat();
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
        NayoServer.enqueue(Reply.code(Reply.NOT_ENOUGH_COINS));
        android.view.View unlock = new android.view.View(chat);
        unlock.setId(com.calvodor.nayo.R.id.tv_unlock_btn);
        chatFragment(chat).onGiftUnlockPhotoClick(new IMMessageInfo(locked), unlock);
        ChatFixture.settle();
        assertFalse(NayoServer.requests().isEmpty());
        assertNull(LocalIm.messages(ChatFixture.PEER).get(0).getLocalExtension());
    }
}
