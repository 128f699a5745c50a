// Stand-in for BGA androidcommon adapter: wraps a BGARecyclerViewAdapter and shows header views
// before and footer views after its items.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BGAHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_HEADER_TYPE = 2048000, BASE_FOOTER_TYPE = 4096000;
    private final List<View> mHeaderViews = new ArrayList<>(), mFooterViews = new ArrayList<>();
    private final BGARecyclerViewAdapter mInnerAdapter;

    public BGAHeaderAndFooterAdapter(BGARecyclerViewAdapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }

    public boolean isHeaderOrFooter(int position) {
        return position < getHeadersCount() || position >= getHeadersCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) return BASE_HEADER_TYPE + position;
        int inner = position - getHeadersCount();
        if (inner < mInnerAdapter.getItemCount()) return mInnerAdapter.getItemViewType(inner);
        return BASE_FOOTER_TYPE + inner - mInnerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType >= BASE_FOOTER_TYPE && viewType < BASE_FOOTER_TYPE + getFootersCount()) {
            view = mFooterViews.get(viewType - BASE_FOOTER_TYPE);
        } else if (viewType >= BASE_HEADER_TYPE && viewType < BASE_HEADER_TYPE + getHeadersCount()) {
            view = mHeaderViews.get(viewType - BASE_HEADER_TYPE);
        }
        if (view == null) return mInnerAdapter.onCreateViewHolder(parent, viewType);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeaderOrFooter(position)) mInnerAdapter.onBindViewHolder((BGARecyclerViewHolder) holder, position - getHeadersCount());
    }
}
