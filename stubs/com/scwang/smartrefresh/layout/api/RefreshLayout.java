// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) RefreshLayout, written from
// the project's callers: the layout handed to the refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout resetNoMoreData();
}
