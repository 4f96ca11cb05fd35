package app.listener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** Pull-to-refresh and load-more listener of the box lists (SmartRefreshLayout's). */
public interface Digester extends OnRefreshLoadMoreListener {
}
