/*
 * Hosts the box notifications list in a FrameLayout built in code, with no layout file.
 */
package app.boxpreview;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.box.NotificationListFragment;

/** The box notifications page (opened from the notice item of "my boxes"): hosts NotificationListFragment. */
public class BoxTabsActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // Only a fresh start adds the list; after recreation the fragment manager restores the one
        // it had, and adding again would stack a second copy. commitNow attaches it before
        // onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), NotificationListFragment.newInstance(null))
                    .commitNow();
        }
    }
}
