package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config3.StringTable;
import app.facecheck.FaceCheckActivity;
import app.facecheck.LoginActivity2;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.ui.login.fragment.BirthdayFragment;
import com.calvodor.nayo.ui.login.fragment.GenderSelectFragment;
import com.calvodor.nayo.ui.login.fragment.LoginNicknameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Jobs A7 (the sign-up profile steps, the draft kept) and A8 (the selfie check's stored result). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static Fragment step(LoginActivity2 screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void genderThenNicknameAreKeptAsADraftAndTheSignUpResumesAtTheBirthday() throws Exception {
        KeyValueStore.getInstance().remove(StringTable.text52);
        MemberInfo.getInstance(true);
        LoginActivity2 screen = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        settle();
        ((GenderSelectFragment) step(screen)).binding.maleLabel.performClick();
        settle();
        ((LoginNicknameFragment) step(screen)).binding.nickInput.setText("Ann");
        screen.binding.tvBtnNext.performClick();
        settle();
        assertTrue(step(screen) instanceof BirthdayFragment);
        String draft = KeyValueStore.getInstance().getString(StringTable.text52);
        assertTrue(draft, draft.contains("Ann") && draft.contains(SexType.MALE.name()));

        MemberInfo.getInstance(true);
        LoginActivity2 again = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        assertTrue(step(again) instanceof BirthdayFragment);
        assertEquals("Ann", MemberInfo.getInstance().getNickName());
    }

    @Test
    public void theSelfieCheckShowsAStoredResultAgain() throws Exception {
        KeyValueStore.getInstance().putString(StringTable.text14, "{\"gender\":\"FEMALE\",\"imgUrl\":\"https://example.org/a.jpg\"}");
        FaceCheckActivity screen = Robolectric.buildActivity(FaceCheckActivity.class).setup().get();
        settle();
        java.lang.reflect.Field field = FaceCheckActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        app.binding.FaceCheckBinding views = (app.binding.FaceCheckBinding) field.get(screen);
        assertEquals(View.VISIBLE, views.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, views.resetButton.getVisibility());
        assertTrue(KeyValueStore.getInstance().getString(StringTable.text14).contains("example.org/a.jpg"));
    }

    /** The nickname step posts a keyboard call 300 ms on whose service name is hidden: the clock stays. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
