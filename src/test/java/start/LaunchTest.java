/*
 * Starts the app the way Robolectric does from the manifest, then checks the Application class,
 * the launcher activity and a memory-trim rule. NayoServer is started once before the class and
 * stopped once after it. The first test resolves the launch intent, builds that activity through
 * create, start and resume, and requires that it is not finishing. The second test opens the same
 * screen, sends a low-memory trim, and then expects SnapNotificationFilter to deny status-bar
 * notifications.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;

import com.calvodor.nayo.im.SnapNotificationFilter;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.NayoServer;

/** Launch (job A1): Android creates the manifest's Application, whose onCreate runs whole, then its launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        NayoServer.start();
    }

    @AfterClass
    public static void stop() {
        NayoServer.stop();
    }

    @Test
    public void theLauncherOpensTheSplashAfterTheApplicationStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("app.main2.NayoApplication", app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("app.facecheck.SplashActivity", launch.getComponent().getClassName());
        // The class is loaded by the name in the intent, so the screen built is whichever one the
        // manifest names.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aMemoryTrimKeepsHeadsUpNotificationsOffWhileAScreenIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // A new filter applied to null still answers DENY, so the answer here does not come from
        // any notification's contents.
        assertEquals(StatusBarNotificationFilter.FilterPolicy.DENY, new SnapNotificationFilter().apply(null));
    }
}
