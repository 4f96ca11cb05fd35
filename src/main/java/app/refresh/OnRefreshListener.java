package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** A load-more listener of SmartRefreshLayout written as onRefresh by its callers. */
public interface OnRefreshListener extends OnLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
