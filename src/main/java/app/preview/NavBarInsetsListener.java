/*
 * Window-insets callback for a PreviewActivity2. Each dispatch is forwarded, with the edge and
 * padding values fixed at construction, to the target's applyStatusBarInsets method. The callback
 * then returns the received insets object unchanged to the caller.
 */
package app.preview;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class NavBarInsetsListener implements OnApplyWindowInsetsListener {
    public final PreviewActivity2 target;
    public final int edge;
    public final int padding;

    public NavBarInsetsListener(PreviewActivity2 previewActivity2, int edge, int padding) {
        this.target = previewActivity2;
        this.edge = edge;
        this.padding = padding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        target.applyStatusBarInsets(edge, padding, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
