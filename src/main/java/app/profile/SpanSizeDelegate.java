/*
 * Grid span lookup that passes the layout manager, position and span count unchanged to
 * VipFragment.spanSizeFor2 and returns its result.
 */
package app.profile;

import androidx.recyclerview.widget.GridLayoutManager;

import grid.SpanSizeProvider;

public final class SpanSizeDelegate implements SpanSizeProvider {
    public SpanSizeDelegate() {}

    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int position, int spanCount) {
        return VipFragment.spanSizeFor2(gridLayoutManager, position, spanCount);
    }

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public SpanSizeDelegate(int flag) {}
}
