/*
 * Window-insets callback that passes its PreviewActivity, the edge fixed at construction, and each
 * view and insets to the static PreviewActivity.isFitsSystemWindowsFromInsets. It then returns the
 * received insets object.
 */
package app.preview;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TargetInsetsListener implements OnApplyWindowInsetsListener {
    public final PreviewActivity target;
    public final int edge;

    public TargetInsetsListener(PreviewActivity previewActivity, int edge) {
        this.target = previewActivity;
        this.edge = edge;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        PreviewActivity.isFitsSystemWindowsFromInsets(target, edge, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
