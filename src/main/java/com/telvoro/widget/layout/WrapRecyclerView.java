/*
 * Wraps the adapter given to a RecyclerView in an adapter that adds header views before its items
 * and footer views after them. setAdapter swaps the real adapter inside the single wrapper and
 * hands the wrapper to RecyclerView, so getAdapter returns the wrapper. The header and footer
 * lists live in the wrapper, and every add or remove refreshes it. The wrapper relays the real
 * adapter's change events shifted past the headers, and gives headers and footers their own view
 * types near Integer.MIN_VALUE.
 */
package com.telvoro.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 列表页（状态布局里）使用的 RecyclerView，可在列表前后加头部和尾部 View
 */
public class WrapRecyclerView extends RecyclerView {

    private final WrapAdapter mWrapAdapter = new WrapAdapter();

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The wrapper is detached before the real adapter is swapped. Because the same wrapper
        // instance is set again afterwards, this lets the old real adapter receive
        // onDetachedFromRecyclerView through the wrapper and drops the holders it created.
        if (getAdapter() != null && mWrapAdapter.mRealAdapter != adapter) {
            super.setAdapter(null);
        }
        mWrapAdapter.setRealAdapter(adapter);
        // A null adapter detaches the wrapper entirely, while the headers and footers stay stored
        // for the next adapter.
        super.setAdapter(adapter == null ? null : mWrapAdapter);
    }

    public View addHeaderView(@LayoutRes int id) {
        // The header is inflated against this view without attaching it, so it gets layout params
        // suited to a RecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        addHeaderView(view);
        return view;
    }

    public void addHeaderView(View view) {
        mWrapAdapter.mHeaderViews.add(view);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (mWrapAdapter.mHeaderViews.remove(view)) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewsCount() {
        return mWrapAdapter.mHeaderViews.size();
    }

    public void addFooterView(View view) {
        mWrapAdapter.mFooterViews.add(view);
        mWrapAdapter.notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mWrapAdapter.mFooterViews.remove(view)) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public int getFooterViewsCount() {
        return mWrapAdapter.mFooterViews.size();
    }

    /** Shows the header views, then the real adapter's items, then the footer views. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class WrapAdapter extends Adapter<ViewHolder> {

        /** View types of the header and footer views: BASE_TYPE + their index among headers then footers. */
        private static final int BASE_TYPE = Integer.MIN_VALUE;

        private final List<View> mHeaderViews = new ArrayList<>();
        private final List<View> mFooterViews = new ArrayList<>();
        private Adapter mRealAdapter;

        // Relays the real adapter's changes with positions moved past the headers. With two
        // headers, an insert at real position 0 becomes an insert at position 2.
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(mHeaderViews.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(mHeaderViews.size() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(mHeaderViews.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(mHeaderViews.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(mHeaderViews.size() + fromPosition, mHeaderViews.size() + toPosition);
            }
        };

        void setRealAdapter(Adapter adapter) {
            if (mRealAdapter == adapter) {
                return;
            }
            // Unregistering from the old adapter and registering on the new one keeps change
            // events coming only from the adapter being shown.
            if (mRealAdapter != null) {
                mRealAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mRealAdapter = adapter;
            if (mRealAdapter != null) {
                mRealAdapter.registerAdapterDataObserver(mObserver);
            }
        }

        private int getRealCount() {
            return mRealAdapter == null ? 0 : mRealAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + getRealCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // For example, with 2 headers, 5 real items and 1 footer, positions 0 and 1 get
            // MIN_VALUE and MIN_VALUE + 1. Positions 2 to 6 use the real adapter's types, and
            // position 7 gets MIN_VALUE + 2.
            int realPosition = position - mHeaderViews.size();
            if (realPosition < 0) {
                return BASE_TYPE + position;
            }
            if (realPosition < getRealCount()) {
                return mRealAdapter.getItemViewType(realPosition);
            }
            return BASE_TYPE + mHeaderViews.size() + realPosition - getRealCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Subtracting MIN_VALUE overflows for the real adapter's types. Type 0 gives
            // Integer.MIN_VALUE, which is negative, so any real type of zero or above fails this
            // range check and goes to the real adapter.
            int index = viewType - BASE_TYPE;
            if (index >= 0 && index < mHeaderViews.size() + mFooterViews.size()) {
                View view = index < mHeaderViews.size() ? mHeaderViews.get(index) : mFooterViews.get(index - mHeaderViews.size());
                // A header or footer is one View instance, reused whenever its holder is rebuilt.
                // A view may have only one parent, so it is first taken out of any parent it still
                // has.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(view) {};
            }
            return mRealAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int realPosition = position - mHeaderViews.size();
            // Headers and footers are ready-made views with nothing to bind.
            if (realPosition >= 0 && realPosition < getRealCount()) {
                mRealAdapter.onBindViewHolder(holder, realPosition);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Holders of header and footer views are not passed on, because the real adapter did
            // not create them.
            if (mRealAdapter != null && !mHeaderViews.contains(holder.itemView) && !mFooterViews.contains(holder.itemView)) {
                mRealAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mRealAdapter != null) {
                mRealAdapter.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mRealAdapter != null) {
                mRealAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }
}
