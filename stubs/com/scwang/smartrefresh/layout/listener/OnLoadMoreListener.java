// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) OnLoadMoreListener, written
// from the project's callers: called when the user pulls up at the end of the content (or, with
// auto load-more, when the content is scrolled to its end).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
