package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvodor.nayo.R;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.SectionCard;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.util.JsonUtils;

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

import app.dialog.VerifyStatusDialog;
import app.profile.NicknameEditFragment;
import app.profile.ProfileDetailFragment;
import app.profile.ProfileEditFragment;
import app.ui2.EditSpicyBoxActivity;
import app.ui2.MainTabsActivity;
import app.ui2.ProfileEditActivity;
import app.ui2.SignatureEditActivity;
import app.ui2.UserGalleryActivity;
import app.ui2.VideoVerifyActivity;
import stubs.server.NayoServer;
import stubs.server.Reply;

/** My profile: editing its fields, my avatar and photos, my spicy box, the video verification. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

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

    private static UserProfile2 me() {
        return JsonUtils.getInstance().fromJsonClass("{\"nickName\":\"Tom\",\"personalSignature\":\"Hi\"}", UserProfile2.class);
    }

    /** F47: the nickname typed reaches the server; an empty one can't be saved. */
    @Test
    public void nicknameIsSavedAndEmptyOneRefused() throws Exception {
        Intent open = new Intent(app, ProfileEditActivity.class).putExtra(ProfileEditActivity.EXTRA_USER, me());
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, open).setup().get();
        LoggedIn.settleNow(5);
        NicknameEditFragment nick = LoggedIn.find(edit, NicknameEditFragment.class);
        assertEquals("Tom", nick.binding.etName.getText().toString());

        nick.binding.etName.setText("");
        assertFalse(nick.binding.tvSave.isEnabled());

        nick.binding.etName.setText("Zed");
        assertTrue(nick.binding.tvSave.isEnabled());
        nick.binding.tvSave.performClick();
        LoggedIn.settleNow(10);
        assertTrue(LoggedIn.sent("Zed"));
    }

    /** F47: the bio typed reaches the server; an empty one can't be saved. */
    @Test
    public void bioIsSavedAndEmptyOneRefused() throws Exception {
        Intent open = new Intent(app, SignatureEditActivity.class).putExtra(SignatureEditActivity.signatureExtraKey, me());
        SignatureEditActivity bio = Robolectric.buildActivity(SignatureEditActivity.class, open).setup().get();
        LoggedIn.settleNow(3);
        bio.binding.etContent.setText("   ");
        assertFalse(bio.binding.tvSave.isEnabled());

        bio.binding.etContent.setText("Sailing on weekends");
        assertTrue(bio.binding.tvSave.isEnabled());
        bio.binding.tvSave.performClick();
        LoggedIn.settleNow(10);
        assertTrue(LoggedIn.sent("Sailing on weekends"));
    }

    /**
     * F48: my photos are listed from the server; a picked photo is uploaded, then the whole list is submitted.
     * (Re-uploading a rejected avatar stops earlier: its upload's MIME type is a hidden string.)
     */
    @Test
    public void photosAreListedUploadedAndTheListSubmitted() throws Exception {
        String photos = "{\"userPhotoList\":[{\"imgUrl\":\"https://img/p1.jpg\",\"status\":\"PASS\"}]}";
        NayoServer.enqueue(Reply.ok(photos), Reply.ok(photos));
        UserGalleryActivity gallery = Robolectric.buildActivity(UserGalleryActivity.class).setup().get();
        LoggedIn.settle(20);
        assertEquals(2, gallery.photos.size());
        NayoServer.clear();
        File picked = File.createTempFile("photo", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        NayoServer.enqueue(Reply.ok("[\"https://img/p2.jpg\"]"));
        gallery.uploadMedia(new ArrayList<>(Collections.singletonList(new MediaItem(picked.getPath(), 3, 4))));
        LoggedIn.settle(10);
        assertTrue(NayoServer.requests().get(0).isMultipart());
        assertTrue(NayoServer.requests().get(0).carries(picked.getName()));
        assertTrue(LoggedIn.sent("https://img/p1.jpg"));
        assertTrue(LoggedIn.sent("https://img/p2.jpg"));
    }

    /** F49: my spicy box album lists the server's boxes (free places locked), and deleting one asks the server. */
    @Test
    public void spicyBoxAlbumListsAndDeletes() throws Exception {
        NayoServer.enqueue(Reply.ok("{\"banner\":\"My box\",\"boxplayList\":[{\"id\":\"b1\",\"url\":\"x.jpg\",\"boxState\":\"ADD\"}]}"));
        EditSpicyBoxActivity box = Robolectric.buildActivity(EditSpicyBoxActivity.class).setup().get();
        LoggedIn.settle(5);
        assertEquals("My box", box.binding.boxTipsText.getText().toString());
        assertEquals(4, box.boxes.size());
        NayoServer.clear();
        box.presenter.queryStatus("b1");
        LoggedIn.settle(5);
        assertTrue(LoggedIn.sent("b1"));
    }

    /** F50: the verification page shows my status from the server; the camera step itself needs a device. */
    @Test
    public void videoVerificationShowsStatusAndOpensItsDialog() throws Exception {
        NayoServer.enqueue(Reply.ok("{\"realStatus\":\"NONE\",\"actionType\":2}"), Reply.ok("{\"realStatus\":\"NONE\",\"actionType\":2}"));
        VideoVerifyActivity verify = Robolectric.buildActivity(VideoVerifyActivity.class).setup().get();
        LoggedIn.settle(5);
        assertNotNull(verify.verifyBean);
        assertTrue(verify.binding.tvActBtn.isEnabled());
        verify.binding.tvActBtn.performClick();
        LoggedIn.settle(3);
        assertNotNull(LoggedIn.find(verify, VerifyStatusDialog.class));
    }

    /** F48: with no photos yet, an uploaded photo is added to the empty list and the list submitted. */
    @Test
    public void aFirstPhotoIsUploadedIntoAnEmptyGallery() throws Exception {
        NayoServer.enqueue(Reply.ok("{\"userPhotoList\":[]}"), Reply.ok("{\"userPhotoList\":[]}"));
        UserGalleryActivity gallery = Robolectric.buildActivity(UserGalleryActivity.class).setup().get();
        LoggedIn.settle(20);
        assertTrue(gallery.photos.isEmpty());
        NayoServer.clear();
        File picked = File.createTempFile("photo", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        NayoServer.enqueue(Reply.ok("[\"https://img/p1.jpg\"]"));
        gallery.uploadMedia(new ArrayList<>(Collections.singletonList(new MediaItem(picked.getPath(), 3, 4))));
        LoggedIn.settle(10);
        assertTrue(LoggedIn.sent("https://img/p1.jpg"));
    }

    /** My profile preview tab: the server's summary of me, bound into the preview list. */
    private static ProfileDetailFragment previewOf(String summaryJson) throws Exception {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        LoggedIn.settle(5);
        NayoServer.clear();
        NayoServer.enqueue(Reply.ok(summaryJson));
        tabs.binding.pager.setCurrentItem(1, false);
        LoggedIn.settle(10);
        return LoggedIn.find(tabs, ProfileDetailFragment.class);
    }

    /** Issue 28 find 27: my going-out preferences are one section of my profile preview, not two. */
    @Test
    public void goingOutPreferencesShowOnceInTheProfilePreview() throws Exception {
        ProfileDetailFragment preview = previewOf("{\"avatars\":[],\"goingOuts\":[{\"tagName\":\"Bars\"}]}");
        int sections = 0;
        for (SectionCard card : preview.items) {
            if (card.getTags() == preview.userInfo.getGoingOuts()) {
                sections++;
            }
        }
        assertEquals(1, sections);
    }

    /** Issue 28 find 28: when my profile can't be loaded, a photo upload whose save fails leaves the edit page up. */
    @Test
    public void failedSaveAfterAFailedProfileLoadKeepsTheEditPage() throws Exception {
        NayoServer.enqueue(Reply.http(500));
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        LoggedIn.settle(5);
        ProfileEditFragment edit = LoggedIn.find(tabs, ProfileEditFragment.class);
        NayoServer.clear();
        File picked = File.createTempFile("photo", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        NayoServer.enqueue(Reply.ok("[\"https://img/p2.jpg\"]"), Reply.http(500));
        edit.presenter.uploadFiles(new ArrayList<>(Collections.singletonList(new MediaItem(picked.getPath(), 3, 4))));
        LoggedIn.settle(10);
        assertTrue(LoggedIn.sent("https://img/p2.jpg"));
        assertFalse(tabs.isFinishing());
    }

    /** Issue 28 find 32: a profile with no avatar list still binds its avatar row in the preview. */
    @Test
    public void profilePreviewWithoutAvatarsShowsItsAvatarRow() throws Exception {
        ProfileDetailFragment preview = previewOf("{\"nickName\":\"Tom\"}");
        RecyclerView avatars = preview.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_avatars);
        assertNotNull(avatars.getAdapter());
    }

    /** Issue 28 (ProfileEditFragment): my profile loaded without an avatar list still fills the edit page. */
    @Test
    public void profileWithoutAvatarsFillsTheEditPage() throws Exception {
        NayoServer.enqueue(Reply.ok("{\"nickName\":\"Tom\"}"));
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        LoggedIn.settle(5);
        assertEquals("Tom", LoggedIn.find(tabs, ProfileEditFragment.class).binding.nickInput.getText().toString());
    }

    /** Issue 32 find 80: in the edit page's photo grid, the row under the first photo starts at its bottom, photo-high. */
    @Test
    public void photoGridRowUnderTheFirstPhotoKeepsItsHeight() throws Exception {
        NayoServer.enqueue(Reply.ok("{\"nickName\":\"Tom\"}"));
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        LoggedIn.settle(5);
        RecyclerView grid = LoggedIn.find(tabs, ProfileEditFragment.class).binding.photoList;
        View first = grid.getLayoutManager().findViewByPosition(0);
        View below = grid.getLayoutManager().findViewByPosition(3);
        assertEquals(first.getBottom(), below.getTop());
        assertEquals(below.getMeasuredHeight(), below.getHeight());
    }

    /** Issue 32 find 83: a lie-box section whose user info is absent binds in the preview without its hint row. */
    @Test
    public void lieBoxSectionWithoutUserInfoBindsInTheProfilePreview() throws Exception {
        ProfileDetailFragment preview = previewOf("{\"nickName\":\"Tom\"}");
        SectionCard lieBox = SectionCard.Companion.ofLieBox("Guess my lie", preview.userInfo);
        lieBox.setBaseInfo(null);
        preview.items.add(0, lieBox);
        preview.adapter.notifyItemInserted(0);
        LoggedIn.settle(5);
        assertEquals(android.view.View.GONE, preview.adapter.getViewByPosition(0, R.id.ll_get_hint).getVisibility());
    }
}
