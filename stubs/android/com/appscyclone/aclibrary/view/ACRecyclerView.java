// Stand-in for the aclibrary's ACRecyclerView (com.appscyclone.aclibrary, not served by any
// registry): a FrameLayout holding a SwipeRefreshLayout around a RecyclerView, with paging.
// getPage() is the page to ask for next (1 at first). Each reply goes through handleDataResponse*
// before the caller adds its items: after a pull-to-refresh (which starts again at page 1) the
// reply replaces the list. Load-more asks the listener for the next page when the list is scrolled
// near its end and more items remain.
package com.appscyclone.aclibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;

import java.lang.reflect.Constructor;
import java.util.List;

public class ACRecyclerView extends FrameLayout {

    /** Load-more fires once the last visible row is this close to the end of the list. */
    private static final int LOAD_MORE_THRESHOLD = 3;

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private ACBaseAdapter mAdapter;
    private OnItemListener mItemListener;
    private Integer[] mItemViewIds;
    private boolean mRowClicks;
    private OnLoadMoreListener mLoadMoreListener;
    private int mPage = 1;
    private boolean mHasMorePages = true;
    private boolean mByTotalItems;
    private int mTotalItems;
    private boolean mRefreshPending;

    public ACRecyclerView(Context context) {
        this(context, null);
    }

    public ACRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ACRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A SwipeRefreshLayout takes no height from its content, so when this view may choose its
        // own height (wrap_content, or inside a scrolling parent) the list's height is used.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, LayoutParams.MATCH_PARENT);
            // Inside a scrolling parent the whole list is laid out.
            int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - verticalPadding), MeasureSpec.AT_MOST);
            mRecyclerView.measure(childWidthSpec, childHeightSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mRecyclerView.getMeasuredHeight() + verticalPadding, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(ACBaseAdapter adapter) {
        mAdapter = adapter;
        // A listener already put on the adapter stays unless one was given to this view.
        if (mItemListener != null) applyItemListener();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Lists data with rows of the given holder class, each built through its
     * (ViewGroup parent, int layoutId) constructor. The adapter keeps the caller's list itself.
     */
    public void setAdapter(Class<? extends ACBaseViewHolder> holderClass, List data) {
        setAdapter(new HolderClassAdapter(holderClass, data));
    }

    public ACBaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemListener(OnItemListener listener) {
        setOnItemListener(listener, null, true);
    }

    /**
     * Taps on the rows' child views with these ids are reported with that view; rowClicks also
     * reports taps on the rest of the row with the row's view.
     */
    public void setOnItemListener(OnItemListener listener, Integer[] viewIds, boolean rowClicks) {
        mItemListener = listener;
        mItemViewIds = viewIds;
        mRowClicks = rowClicks;
        if (mAdapter != null) applyItemListener();
    }

    private void applyItemListener() {
        mAdapter.setOnItemListener(mItemListener, mItemViewIds, mRowClicks);
    }

    /** Turns pull-to-refresh on: a pull starts again at page 1 and then calls the listener. */
    public void setRefresh(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            mHasMorePages = true;
            mRefreshPending = true;
            if (mAdapter != null) mAdapter.setLoading(false);
            listener.onRefresh();
        });
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) mRefreshPending = false;
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /** A null listener turns load-more off. */
    public void setLoadMore(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isLoadMore() {
        return mLoadMoreListener != null;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    /**
     * Takes a reply for the current page: pages go on while the current one is below maxPage
     * (callers pass the current page when a page came back empty).
     */
    public void handleDataResponse(int maxPage) {
        takeResponse();
        mByTotalItems = false;
        mHasMorePages = mPage < maxPage;
        if (mHasMorePages) mPage++;
    }

    /** Takes a reply for the current page: pages go on while the list holds fewer than totalItems. */
    public void handleDataResponseByTotalItems(int totalItems) {
        takeResponse();
        mByTotalItems = true;
        mTotalItems = totalItems;
        mPage++;
    }

    /** The number of items the server holds, used while paging by total items. */
    public void setTotalItemsSize(int totalItems) {
        mTotalItems = totalItems;
    }

    private void takeResponse() {
        if (mRefreshPending) {
            // The refreshed first page replaces what was listed.
            if (mAdapter != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            setRefreshing(false);
        }
        if (mAdapter != null) mAdapter.setLoading(false);
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || mAdapter == null || mAdapter.isLoading() || mRefreshPending) return;
        int count = mAdapter.getItemCount();
        boolean moreRemain = mByTotalItems ? count < mTotalItems : mHasMorePages;
        if (count == 0 || !moreRemain) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return;
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible + LOAD_MORE_THRESHOLD >= count) {
            mAdapter.setLoading(true);
            // Posted, since this runs while the list lays itself out.
            OnLoadMoreListener listener = mLoadMoreListener;
            post(listener::onLoadMore);
        }
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    public void notifyItemRemoved(int position) {
        mAdapter.notifyItemRemoved(position);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    public interface OnItemListener {
        void onItemClicked(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public static abstract class ACBaseViewHolder<T> extends RecyclerView.ViewHolder {

        public ACBaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        public abstract void bindData(T data);
    }

    private static class HolderClassAdapter extends ACBaseAdapter<ACBaseViewHolder> {

        private final Constructor<? extends ACBaseViewHolder> mConstructor;

        HolderClassAdapter(Class<? extends ACBaseViewHolder> holderClass, List<?> data) {
            super(data);
            try {
                mConstructor = holderClass.getDeclaredConstructor(ViewGroup.class, int.class);
                mConstructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(holderClass.getName() + " has no (ViewGroup, int) constructor", e);
            }
        }

        @Override
        public ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            try {
                return mConstructor.newInstance(parent, viewType);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + mConstructor.getDeclaringClass().getName(), e);
            }
        }
    }
}
