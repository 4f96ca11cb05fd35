/*
 * Checks four shared pieces on their own: SingleClickListener's click throttle, put, contains and
 * remove on KeyValueStore, CrossFadeItemAnimator ending a lone insert or remove, and ImageUtils2's
 * bitmap downscale. Each test builds its own objects and shares no state with the others. The
 * store test initializes MMKV before using the store, and the animator test hosts a RecyclerView
 * in a bare Activity.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvodor.nayo.lib.util.ImageUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.CrossFadeItemAnimator;
import listener.SingleClickListener;

/** Rules of the shared classes that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {

    /**
     * With a 500 ms interval, the first click passes (count 1). The immediate second click and the
     * one at 200 ms are dropped, and the one at 600 ms passes (count 2). After the interval is set
     * to 0, the next click passes at once (count 3).
     */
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
        // MMKV is initialized with the application context before KeyValueStore is used. The key
        // is removed at the end, so the test leaves nothing behind.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        KeyValueStore store = KeyValueStore.getInstance();
        store.putString("shared-test-key", "value");
        assertEquals("value", store.getString("shared-test-key"));
        assertTrue(store.containsKey("shared-test-key"));
        store.remove("shared-test-key");
        assertFalse(store.containsKey("shared-test-key"));
    }

    /** Issue 32 find 78: a row inserted or removed on its own fades, and the cross-fade animator then finishes. */
    @Test
    public void crossFadeAnimatorFinishesALoneInsertOrRemove() {
        // The bare Activity hosts the list so that the RecyclerView is attached and laid out; each
        // row is 50 px tall.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setItemAnimator(new CrossFadeItemAnimator());
        list.setAdapter(adapter);
        screen.setContentView(list);
        // Lets the first layout and its animations finish before the change under test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        rows.add(0, "new");
        adapter.notifyItemInserted(0);
        // After the insert at 0, the former first row sits at position 1; a translationY of 0
        // shows the animator did not leave it partway through a move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(list.getItemAnimator().isRunning());
        assertEquals(0f, list.findViewHolderForAdapterPosition(1).itemView.getTranslationY(), 0f);

        rows.remove(0);
        adapter.notifyItemRemoved(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(list.getItemAnimator().isRunning());
        // Three children means no removed row is still attached while animating out.
        assertEquals(3, list.getChildCount());
        assertEquals(0f, list.findViewHolderForAdapterPosition(0).itemView.getTranslationY(), 0f);
    }

    @Test
    public void aLargeLandscapeImageIsDownscaledWithoutTurning() {
        // 2000×1000 comes out as 1280×640: the long side is capped at 1280 and the short side is
        // scaled by the same factor of 0.64, so the 2:1 landscape shape is kept.
        Bitmap wide = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        Bitmap small = ImageUtils2.downscaleToLimit(wide);
        assertEquals(1280, small.getWidth());
        assertEquals(640, small.getHeight());
    }
}
