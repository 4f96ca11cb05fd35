/*
 * Answers whether the content view can scroll up or down. Both checks go to delegate when it is
 * set; otherwise they go to ScrollBoundaryUtil with startPoint.
 */
package app.refresh.listener;

import android.graphics.PointF;
import android.view.View;

import app.refresh.core.ScrollChecker;

import app.refresh.util.ScrollBoundaryUtil;

public class ScrollConditionHandler implements ScrollChecker {

    public boolean enabled = true;
    public PointF startPoint;
    public ScrollChecker delegate;

    @Override
    public boolean canScrollUp(View contentView) {
        if (delegate != null) {
            return delegate.canScrollUp(contentView);
        }
        return ScrollBoundaryUtil.canScrollUp(contentView, startPoint);
    }

    @Override
    public boolean canScrollDown(View contentView) {
        if (delegate != null) {
            return delegate.canScrollDown(contentView);
        }
        // Only the downward check receives the enabled flag.
        return ScrollBoundaryUtil.canScrollDown(contentView, startPoint, enabled);
    }
}
