package com.telvoro.common.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telvoro.base.BaseAdapter;
import com.telvoro.common.R;
import com.telvoro.common.widget.StatusLayout;

import java.util.List;

import unnamed.StatusAction;

/**
 * A screen holding one paged list: pull to refresh, load more, and an empty hint.
 * A is the adapter's type, T the item's; subclasses load page {@link #getPage()} in initData()
 * and hand the result to setListData.
 */
public abstract class AppListActivity<A, T> extends AppActivity
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    private StatusLayout mStatusLayout;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AppAdapter<T> mAdapter;

    private int mPage = 1;
    private int mPageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.app_list_activity;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.hl_status_hint);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = createAdapter();
        mAdapter.setOnItemClickListener(this);
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        init();
    }

    /** Set-up of the subclass, once the list is in place. */
    protected void init() {}

    protected abstract AppAdapter<T> createAdapter();

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {}

    public AppAdapter<T> getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public StatusLayout findStatusLayout() {
        return mStatusLayout;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** Loads the first page again. */
    public void refresh() {
        mPage = 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        initData();
    }

    public void setListData(List<T> list) {
        setListData(list, null);
    }

    /** Shows the loaded page: the first replaces the list, later ones append; an empty list shows emptyText. */
    public void setListData(List<T> list, CharSequence emptyText) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mPage == 1) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
        mRefreshLayout.setNoMoreData(list == null || list.size() < mPageSize);
        if (mAdapter.getCount() == 0) {
            showEmpty(emptyText);
        } else {
            showComplete();
        }
    }

    /** Ends the refresh or load-more that failed; a failed first page shows the message with a retry. */
    public void onLoadFailed(CharSequence message) {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        if (mPage > 1) {
            mPage--;
        } else if (mAdapter.getCount() == 0) {
            showError(message, layout -> refresh());
        }
    }
}
