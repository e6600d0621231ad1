// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library): only the members this app calls, doing their work.
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that inflates one layout per item and lets the subclass fill it in
 * {@link #convert}. The list passed in is kept by reference, so callers change it and call
 * notifyDataSetChanged().
 * <p>
 * Load more: once a listener is set, binding the last item (or scrolling while the last item is on
 * screen) asks for the next page once. No new request is made until loadMoreComplete() or
 * loadMoreFail(); after loadMoreEnd() none is made until loadMoreComplete() or a new listener.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_END = 2;

    private final int layoutResId;
    private final List<T> data;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView scrollWatched;
    private int loadState = LOAD_IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Every caller uses BaseViewHolder itself as K.
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            requestLoadMore();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadState = LOAD_IDLE;
        if (recyclerView != null && recyclerView != scrollWatched) {
            scrollWatched = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // Only a real scroll counts; a layout pass reports (0, 0).
                    if ((dx != 0 || dy != 0) && rv.getAdapter() == BaseQuickAdapter.this && rv.getChildCount() > 0) {
                        View last = rv.getChildAt(rv.getChildCount() - 1);
                        if (rv.getChildAdapterPosition(last) == getItemCount() - 1) {
                            requestLoadMore();
                        }
                    }
                }
            });
        }
    }

    /** The page asked for arrived; more may follow. */
    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
    }

    /** The page asked for failed; the next time the end of the list is reached it is asked again. */
    public void loadMoreFail() {
        loadState = LOAD_IDLE;
    }

    /** There is nothing more to load. */
    public void loadMoreEnd() {
        loadState = LOAD_END;
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || loadState != LOAD_IDLE || data.isEmpty()) {
            return;
        }
        loadState = LOAD_RUNNING;
        final RequestLoadMoreListener listener = loadMoreListener;
        // Posted, so the listener never runs inside a RecyclerView layout pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == loadMoreListener && loadState == LOAD_RUNNING) {
                    listener.onLoadMoreRequested();
                }
            }
        });
    }
}
