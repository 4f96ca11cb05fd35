/*
 * Window-insets callback for a PreviewDialog. Each insets dispatch is passed, with the edge and
 * padding fixed at construction and the view, to the static PreviewDialog.applyWindowInsets. The
 * callback then returns the same insets object it received.
 */
package app.preview;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    public final PreviewDialog target;
    public final int edge;
    public final int padding;

    public MarginInsetsListener(PreviewDialog previewDialog, int edge, int padding) {
        this.target = previewDialog;
        this.edge = edge;
        this.padding = padding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        PreviewDialog.applyWindowInsets(target, edge, padding, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
