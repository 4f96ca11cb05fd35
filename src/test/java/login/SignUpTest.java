/*
 * Robolectric tests of sign-up and the selfie check. LoginActivity2 shows one step at a time as
 * the fragment in fl_container, which step() returns, and keeps the profile draft in the key-value
 * store under text52. FaceCheckActivity's private binding and imagePath are read by reflection.
 * putPhoto fills the device's media store so the image picker lists real files, and nextScreen
 * builds whatever activity the last click started. Only the head-photo test starts the stub
 * server, and it stops it in finally.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.config3.StringTable;
import app.facecheck.FaceCheckActivity;
import app.facecheck.LoginActivity2;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.ui.login.fragment.BirthdayFragment;
import com.calvodor.nayo.ui.login.fragment.GenderSelectFragment;
import com.calvodor.nayo.ui.login.fragment.LoginNicknameFragment;
import com.calvodor.nayo.ui.login.fragment.UploadHeadFragment;
import com.ypx.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.NayoServer;
import stubs.server.ReceivedRequest;


/** Jobs A7 (the sign-up profile steps, the draft kept, the head photos picked and uploaded) and A8 (the selfie
 * check's stored result, the selfie picked from the device's photos). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static Fragment step(LoginActivity2 screen) {
        // This is null until a step fragment has been added.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void genderThenNicknameAreKeptAsADraftAndTheSignUpResumesAtTheBirthday() throws Exception {
        // With no draft stored, sign-up starts at the gender step.
        KeyValueStore.getInstance().remove(StringTable.text52);
        // It is called before each build here, so the screen sees the store's draft as it is at
        // that point; the resume half below depends on this.
        MemberInfo.getInstance(true);
        LoginActivity2 screen = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        settle();
        ((GenderSelectFragment) step(screen)).binding.maleLabel.performClick();
        // The gender tap moves to the nickname step, so the cast below needs this settle first.
        settle();
        ((LoginNicknameFragment) step(screen)).binding.nickInput.setText("Ann");
        screen.binding.tvBtnNext.performClick();
        settle();
        assertTrue(step(screen) instanceof BirthdayFragment);
        String draft = KeyValueStore.getInstance().getString(StringTable.text52);
        // The draft must hold both the nickname and the enum name MALE.
        assertTrue(draft, draft.contains("Ann") && draft.contains(SexType.MALE.name()));

        // The draft is left in place this time, so the new screen should resume at the birthday
        // step with the stored nickname.
        MemberInfo.getInstance(true);
        LoginActivity2 again = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        assertTrue(step(again) instanceof BirthdayFragment);
        assertEquals("Ann", MemberInfo.getInstance().getNickName());
    }

    @Test
    public void theSelfieCheckShowsAStoredResultAgain() throws Exception {
        // A stored result with a gender and an image URL, which the screen shows again when it
        // starts.
        KeyValueStore.getInstance().putString(StringTable.text14, "{\"gender\":\"FEMALE\",\"imgUrl\":\"https://example.org/a.jpg\"}");
        FaceCheckActivity screen = Robolectric.buildActivity(FaceCheckActivity.class).setup().get();
        settle();
        // binding is private, so it is read by reflection.
        java.lang.reflect.Field field = FaceCheckActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        app.binding.FaceCheckBinding views = (app.binding.FaceCheckBinding) field.get(screen);
        assertEquals(View.VISIBLE, views.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, views.resetButton.getVisibility());
        assertTrue(KeyValueStore.getInstance().getString(StringTable.text14).contains("example.org/a.jpg"));
    }

    // A8: the upload button opens the picker on the device's photos; back picks nothing; with one allowed a second
    // tap shows the "at most" tip, and done hands the one photo to the selfie upload
    @Test
    public void theSelfieUploadPicksOneOfTheDevicePhotos() throws Exception {
        putPhoto("a.jpg");
        putPhoto("b.jpg");
        FaceCheckActivity screen = Robolectric.buildActivity(FaceCheckActivity.class).setup().get();
        settle();
        java.lang.reflect.Field field = FaceCheckActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        app.binding.FaceCheckBinding views = (app.binding.FaceCheckBinding) field.get(screen);
        // The starting visibility is kept, to show that leaving the picker starts no upload.
        int loading = views.loadingLayout.getVisibility();
        views.uploadButton.performClick();
        Activity picker = nextScreen();
        GridView grid = picker.findViewById(android.R.id.list);
        // The two photos put in above.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // Back only finishes the picker; the loading view stays as it was.
        assertEquals(loading, views.loadingLayout.getVisibility());

        // Moving the clock past the tap guard lets the second upload tap through.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // one tap in 800 ms
        views.uploadButton.performClick();
        picker = nextScreen();
        grid = picker.findViewById(android.R.id.list);
        grid.performItemClick(null, 0, 0);
        // With one photo allowed, picking a second shows choose_max_num formatted with 1 and keeps
        // the first.
        grid.performItemClick(null, 1, 1);
        assertEquals(screen.getString(R.string.choose_max_num, 1), ShadowToast.getTextOfLatestToast());
        // This is the path of the kept first photo, which the upload should use.
        String picked = ((ImageItem) grid.getAdapter().getItem(0)).path;
        // the upload's media type is a hidden string, which MediaType.get rejects: the upload stops there
        assertThrows(IllegalArgumentException.class, picker.findViewById(android.R.id.button1)::performClick);
        java.lang.reflect.Field path = FaceCheckActivity.class.getDeclaredField("imagePath");
        path.setAccessible(true);
        // imagePath and the loading view are set before the upload fails, so both reflect the
        // attempt.
        assertEquals(picked, path.get(screen));
        assertEquals(View.VISIBLE, views.loadingLayout.getVisibility());
    }

    // A7: the head-photo step's "upload more" picks from the device's photos, and done uploads the picked files
    @Test
    public void theHeadPhotoStepUploadsThePickedPhotos() throws Exception {
        File first = putPhoto("a.jpg");
        File second = putPhoto("b.jpg");
        // The server is only needed here, and finally stops it even when an assert fails.
        NayoServer.start();
        try {
            // A draft with sex, nickname and birthday makes sign-up resume at the head-photo step.
            KeyValueStore.getInstance().putString(StringTable.text52,
                    "{\"sex\":\"MALE\",\"nickName\":\"Ann\",\"birthday\":\"2000-01-01\"}");
            MemberInfo.getInstance(true);
            // Granting every permission in PermissionHelper's list lets "upload more" open the
            // picker without a prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    PermissionHelper.getPermissionList().toArray(new String[0]));
            LoginActivity2 screen = Robolectric.buildActivity(LoginActivity2.class).setup().get();
            settle();
            // Requests sent while the screen started are dropped, so the first one awaited is the
            // upload.
            NayoServer.clear();
            ((UploadHeadFragment) step(screen)).binding.tvUploadMore.performClick();
            settle();
            Activity picker = nextScreen();
            GridView grid = picker.findViewById(android.R.id.list);
            grid.performItemClick(null, 0, 0);
            grid.performItemClick(null, 1, 1);
            picker.findViewById(android.R.id.button1).performClick();
            ReceivedRequest upload = NayoServer.awaitRequests(1, 5000).get(0);
            // The upload must be multipart and name both picked files; the request's text is the
            // failure message.
            assertTrue(upload.toString(), upload.isMultipart() && upload.carries(first.getName())
                    && upload.carries(second.getName()));
            assertTrue(picker.isFinishing());
        } finally {
            NayoServer.stop();
        }
    }

    /** Puts a photo into the device's media store, as a camera app does: its row, then the picture at its file. */
    private static File putPhoto(String name) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        // The store gives the new row a file path in its DATA column, read below.
        Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            // The file does not exist yet, so its folders are made before writing.
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            // 40 × 1024 = 40960 zero bytes give the file a real size.
            Files.write(file.toPath(), new byte[40 * 1024]);
            return file;
        }
    }

    /** The screen the last one started, set up as Android would start it. */
    private static Activity nextScreen() throws Exception {
        // Clicks may post their startActivity, so the looper is run first.
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must be explicit: its component names the class, and passing the intent hands
        // the new screen its extras.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        return next;
    }

    /** The nickname step posts a keyboard call 300 ms on whose service name is hidden: the clock stays. */
    static void settle() throws InterruptedException {
        // Each round runs only the tasks due now, then sleeps 50 ms for worker threads; delayed
        // tasks wait for an explicit idleFor, like the one in the selfie test.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
