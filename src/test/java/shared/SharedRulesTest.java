package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import com.calvodor.nayo.lib.util.ImageUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import listener.SingleClickListener;

/** Rules of the shared classes that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {

    @Test
    public void singleClickListenerLetsOneClickThroughPerInterval() {
        final int[] clicks = {0};
        SingleClickListener listener = new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        listener.onClick(view);
        listener.onClick(view);
        SystemClock.sleep(200);
        listener.onClick(view);
        assertEquals(1, clicks[0]);
        SystemClock.sleep(400);
        listener.onClick(view);
        assertEquals(2, clicks[0]);
        listener.updateTimeInterval(0L);
        listener.onClick(view);
        assertEquals(3, clicks[0]);
    }

    @Test
    public void keyValueStoreKeepsWhatItIsGivenUntilRemoved() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        KeyValueStore store = KeyValueStore.getInstance();
        store.putString("shared-test-key", "value");
        assertEquals("value", store.getString("shared-test-key"));
        assertTrue(store.containsKey("shared-test-key"));
        store.remove("shared-test-key");
        assertFalse(store.containsKey("shared-test-key"));
    }

    @Test
    public void aLargeLandscapeImageIsDownscaledWithoutTurning() {
        Bitmap wide = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        Bitmap small = ImageUtils2.downscaleToLimit(wide);
        assertEquals(1280, small.getWidth());
        assertEquals(640, small.getHeight());
    }
}
