/*
 * Grid span rule: position 0 spans two columns and every other position spans one, whatever the
 * layout manager or span count; the int constructor ignores its argument.
 */
package app.profile;

import androidx.recyclerview.widget.GridLayoutManager;

import grid.SpanSizeProvider;

public final class HeaderSpanLookup implements SpanSizeProvider {
    public HeaderSpanLookup() {}

    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int position, int spanCount) {
        // The first item spans two columns
        if (position == 0) {
            return 2;
        }
        return 1;
    }

    public HeaderSpanLookup(int flag) {}
}
