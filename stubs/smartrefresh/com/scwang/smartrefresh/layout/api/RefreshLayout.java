/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the old RefreshLayout
 * name for the served 2.0.5 one (finishLoadMore() etc. come from it). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
