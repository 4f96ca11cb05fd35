package main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.netease.nimlib.LocalIm;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.main.MainActivity;
import app.main2.NayoApplication;
import stubs.server.NayoServer;
import stubs.server.ReceivedRequest;

/** The logged-in state as a finished login leaves it (LoginActivity.showContact), then the main screen. */
final class LoggedIn {

    static final String ME = "me-1";

    private LoggedIn() {
    }

    /** What a successful login stores (saveUserInfoAndCheckPay: checkPay on), then the IM login. */
    static void session() {
        boxes.AppSession.logIn(ME, true);
    }

    /** Logs in, opens the main screen and lets its start-up requests be answered. */
    static MainActivity openMain() throws InterruptedException {
        session();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(20);
        NayoServer.clear();
        return main;
    }

    /** Lets the main looper run and the stand-in server answer (Rx io threads). */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    /** As settle, but runs only what is due now: the screen's delayed work (e.g. the soft keyboard) stays queued. */
    static void settleNow(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Runs the main looper one task at a time until the condition holds (what follows stays queued). */
    static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(50);
            }
        }
        return condition.getAsBoolean();
    }

    /** Whether a request that reached the server stand-in carries this value. */
    static boolean sent(String value) {
        for (ReceivedRequest r : NayoServer.requests()) {
            if (r.carries(value)) {
                return true;
            }
        }
        return false;
    }

    /** The first fragment of this type in the activity, searched through child fragment managers. */
    static <T> T find(FragmentActivity activity, Class<T> type) {
        return boxes.AppSession.find(activity.getSupportFragmentManager(), type);
    }
}
