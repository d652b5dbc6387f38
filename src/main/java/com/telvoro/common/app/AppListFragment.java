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
 * A fragment holding one paged list: pull to refresh, load more, and an empty hint.
 * A is the adapter's type, T the item's; subclasses load page {@link #getPage()} in initData()
 * and hand the result to setListData.
 */
public abstract class AppListFragment<A, T> extends AppFragment<AppActivity>
        implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    private StatusLayout mStatusLayout;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AppAdapter<T> mAdapter;

    private final ListPager<T> mPager = new ListPager<>();

    @Override
    protected int getLayoutId() {
        return R.layout.app_list_fragment;
    }

    @Override
    protected void initView() {
        loadArguments();
        mStatusLayout = findViewById(R.id.hl_status_hint);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = createAdapter();
        mAdapter.setOnItemClickListener(this);
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        initWidget();
    }

    /** Reads the fragment's arguments, before the adapter is created. */
    protected void loadArguments() {}

    /** Set-up of the subclass, once the list is in place. */
    protected void initWidget() {}

    @Override
    protected void initData() {}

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
        return mPager.page;
    }

    public void setPage(int page) {
        mPager.page = page;
    }

    public int getPageSize() {
        return mPager.pageSize;
    }

    public void setPageSize(int pageSize) {
        mPager.pageSize = pageSize;
    }

    /** Loads the first page again. */
    public void refresh() {
        mPager.page = 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPager.page++;
        initData();
    }

    public void setListData(List<T> list) {
        setListData(list, null);
    }

    public void setListData(List<T> list, CharSequence emptyText) {
        mPager.setListData(mRefreshLayout, mAdapter, this, list, emptyText);
    }

    /** Ends the refresh or load-more of a page that the subclass put into the adapter itself. */
    public void finishLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showComplete();
    }

    public void onLoadFailed(CharSequence message) {
        mPager.onLoadFailed(mRefreshLayout, mAdapter, this, message, this::refresh);
    }
}
