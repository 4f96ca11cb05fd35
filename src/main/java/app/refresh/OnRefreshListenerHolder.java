package app.refresh;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** A pull-to-refresh listener of SmartRefreshLayout. */
public interface OnRefreshListenerHolder extends OnRefreshListener {
}
