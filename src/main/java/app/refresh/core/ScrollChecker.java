package app.refresh.core;

import android.view.View;

/** Decides whether the content can still scroll up (refresh) or down (load more). */
public interface ScrollChecker {
    boolean canScrollUp(View contentView);

    boolean canScrollDown(View contentView);
}
