package com.telvoro.common.app;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import unnamed.StatusAction;

/** The paging that AppListActivity and AppListFragment share: which page is loading, and showing its result. */
final class ListPager<T> {
    int page = 1;
    int pageSize = 20;

    /** Shows the loaded page: the first replaces the list, later ones append; an empty list shows emptyText. */
    void setListData(RefreshLayout refreshLayout, AppAdapter<T> adapter, StatusAction status,
                     List<T> list, CharSequence emptyText) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        refreshLayout.setNoMoreData(list == null || list.size() < pageSize);
        if (adapter.getCount() == 0) {
            status.showEmpty(emptyText);
        } else {
            status.showComplete();
        }
    }

    /** Ends the refresh or load-more that failed; a failed first page shows the message with a retry. */
    void onLoadFailed(RefreshLayout refreshLayout, AppAdapter<T> adapter, StatusAction status,
                      CharSequence message, Runnable retry) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (page > 1) {
            page--;
        } else if (adapter.getCount() == 0) {
            status.showError(message, layout -> retry.run());
        }
    }
}
