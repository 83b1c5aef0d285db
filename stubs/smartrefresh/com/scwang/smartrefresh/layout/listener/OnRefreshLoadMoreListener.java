/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: refresh / load-more
 * callback taking the old-package RefreshLayout; SmartRefreshLayout hands the 2.0.5 callbacks on to it. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
