/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the old-package state names
 * callers compare with SmartRefreshLayout.getState(), which returns the served 2.0.5 enum; they hold its values. */
package com.scwang.smartrefresh.layout.constant;

public final class RefreshState {
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing =
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Loading =
            com.scwang.smart.refresh.layout.constant.RefreshState.Loading;

    private RefreshState() {
    }
}
