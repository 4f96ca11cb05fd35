package boxes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.google.gson.Gson;
import com.netease.nimlib.LocalIm;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.main2.NayoApplication;

/** Test support: the logged-in state as the app stores it after login, a plain screen to host pages, settling. */
public final class AppSession {

    private AppSession() {
    }

    /** Stores the session the way a login does (NayoApplication.saveUserInfo, then loginIm) and logs the IM stand-in in. */
    public static void logIn(String accountId, boolean checkPay) {
        UserInfo2 me = new Gson().fromJson("{\"accountId\":\"" + accountId + "\",\"sessionId\":\"s-" + accountId
                + "\",\"finished\":true,\"sex\":\"MALE\",\"nickName\":\"Me\"}", UserInfo2.class);
        NayoApplication.getInstance().saveUserInfo(me, "", checkPay);
        NayoApplication.getInstance().loginIm("");
        LocalIm.loginAs(accountId);
    }

    /** Lets the main looper run and the server stand-in answer the Rx io threads. */
    public static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static Host host() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        settle();
        return host;
    }

    /** Adds a page of the app to the host, as its own activity does. */
    public static <T extends Fragment> T show(Host host, T page) {
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, page).commitNow();
        settle();
        return page;
    }

    /** The first fragment of this type shown in this manager or below it (dialogs, pager pages). */
    public static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** A plain screen with the app's theme and one container, to host a page or a dialog. */
    public static class Host extends AppCompatActivity {
        public static final int CONTAINER = 0x7f7f0001;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(getApplicationInfo().theme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }
}
