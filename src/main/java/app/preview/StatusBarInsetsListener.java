/*
 * Window-insets callback for a GiftPreviewActivity. Each dispatch is handed, with its view, to the
 * target's onWindowInsets, and the callback then returns the same insets object it received.
 */
package app.preview;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarInsetsListener implements OnApplyWindowInsetsListener {
    public final GiftPreviewActivity target;
    public final int edge;

    public StatusBarInsetsListener(GiftPreviewActivity giftPreviewActivity, int edge) {
        this.target = giftPreviewActivity;
        this.edge = edge;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        target.onWindowInsets(view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
