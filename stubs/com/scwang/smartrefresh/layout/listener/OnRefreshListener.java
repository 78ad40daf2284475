// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) OnRefreshListener, written
// from the project's callers: called when the user pulls the content down.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
