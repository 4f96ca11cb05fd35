package app.refresh.util;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/** The refresh layout's own boundary checks (SmartUtil) under the names the handler calls. */
public final class ScrollBoundaryUtil {
    private ScrollBoundaryUtil() {
    }

    public static boolean canScrollUp(View contentView, PointF touch) {
        return SmartUtil.canRefresh(contentView, touch);
    }

    public static boolean canScrollDown(View contentView, PointF touch, boolean contentFull) {
        return SmartUtil.canLoadMore(contentView, touch, contentFull);
    }
}
