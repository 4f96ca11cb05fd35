/*
 * Passes each window insets change for a view, together with the owning fragment, to
 * PaidPicPreviewFragment.applyBottomInset.
 */
package app.chat2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final PaidPicPreviewFragment owner;

    public WindowInsetsListener(PaidPicPreviewFragment paidPicPreviewFragment) {
        this.owner = paidPicPreviewFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        PaidPicPreviewFragment.applyBottomInset(this.owner, view, windowInsetsCompat);
        // Returns the same insets object it received.
        return windowInsetsCompat;
    }
}
