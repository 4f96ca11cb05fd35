/*
 * Implements all the ListUtils callbacks it must provide with empty bodies, covering refresh state
 * changes, initialization, release, and header and footer drag events. Subclasses can override
 * only the events they care about and inherit no-ops for the rest. It holds no state, so one
 * instance can be shared.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.core.ListUtils;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.refresh.api.RefreshLayout;
import app.refresh.api.HttpClient;
import app.refresh.api.ServiceProvider;

public class RefreshListenerAdapter implements ListUtils {

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onInitialized(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderStart(HttpClient header, boolean isDragging) {

    }

    /**
     * The header's drag percent, offset, header height and max drag height are accepted and
     * dropped; override to follow the header position.
     */
    @Override
    public void onHeaderMoving(HttpClient header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(HttpClient header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderChanged(HttpClient header, int oldExtendHeightChange, int extendHeight) {

    }

    @Override
    public void onFooterStart(ServiceProvider footer, int footerHeight, int maxDragHeight) {

    }

    /**
     * Footer movement values are ignored here just as the header ones are.
     */
    @Override
    public void onFooterMoving(ServiceProvider footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(ServiceProvider footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(ServiceProvider footer, boolean success) {

    }
}
