package boxes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calvodor.nayo.lib.model.UnlockType;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.ui.box.vm.FilterTrendUnlockVm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Publishing a post: before the server sent its unlock options, a man's post offers "none" and "exchange", exchange chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostUnlockChoiceTest {

    @Test
    public void defaultUnlockIsExchange() {
        KeyValueStore.getDefaultInstance().clear(); // no unlock options kept from an earlier page
        FilterTrendUnlockVm vm = new FilterTrendUnlockVm();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, vm.trendUnlockList.getValue().size());
        assertEquals(UnlockType.EXCHANGE.name(), vm.getSelectedTrendUnlock().getValue().getUnlockType());
    }
}
