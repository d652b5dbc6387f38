/*
 * Keeps the item list of a RecyclerView adapter built on BaseAdapter and pairs each change made
 * through its own methods with the matching RecyclerView notification, so the list on screen stays
 * in step with the data. getItemCount reads the list size. The inner AppViewHolder either inflates
 * a layout against the adapter's RecyclerView or wraps a view it is given. getData hands out the
 * live list, so a change made through it is shown only after the caller sends its own notify call.
 */
package com.telvoro.common.app;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telvoro.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T, whose view holders bind item by position.
 */
public abstract class AppAdapter<T> extends BaseAdapter<AppAdapter<T>.AppViewHolder> {

    /**
     * Never null: setData turns null into a new empty list, so getCount and addData can always
     * read it.
     */
    private List<T> mData = new ArrayList<>();

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // The list passed in is kept as it is rather than copied, so later addData, addItem and
        // removeItem calls also change the caller's list.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The old size is taken before addAll because it is where the new run begins: with 5
        // items, adding 3 sends notifyItemRangeInserted(5, 3).
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void addItem(T item) {
        // Appends by inserting at the current size, which also notifies just that one new
        // position.
        addItem(mData.size(), item);
    }

    public void addItem(int position, T item) {
        // The position must lie in 0..getCount(), or List.add throws before any notify is sent.
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(T item) {
        // indexOf matches by equals and finds only the first equal item; an item that is not in
        // the list gives -1 and is ignored.
        int position = mData.indexOf(item);
        if (position != -1) {
            removeItem(position);
        }
    }

    public abstract class AppViewHolder extends BaseAdapter<AppAdapter<T>.AppViewHolder>.ViewHolder {

        public AppViewHolder(@LayoutRes int id) {
            // Inflates against the adapter's RecyclerView with attachToRoot false, so the view
            // gets that parent's layout params without being added to it; the RecyclerView adds
            // the view itself when it lays out the row.
            this(LayoutInflater.from(AppAdapter.this.getContext()).inflate(id, AppAdapter.this.getRecyclerView(), false));
        }

        public AppViewHolder(View itemView) {
            super(itemView);
        }

        public Context getContext() {
            return AppAdapter.this.getContext();
        }
    }
}
