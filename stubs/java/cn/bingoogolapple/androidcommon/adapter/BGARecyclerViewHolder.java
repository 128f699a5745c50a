// Stand-in for BGA androidcommon adapter: the view holder of BGARecyclerViewAdapter; forwards item
// clicks to the adapter's current listener.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final BGARecyclerViewAdapter<?> mAdapter;
    protected final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(recyclerView, this);
        // Only clicks are forwarded. Long clicks on the item reach no listener here, unlike BGA's
        // holder, which forwards them to the adapter.
        itemView.setOnClickListener(this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    // The position in the adapter's data, headers left out.
    public int getAdapterPositionWrapper() {
        return getAdapterPosition() - mAdapter.getHeadersCount();
    }

    @Override
    public void onClick(View v) {
        if (mAdapter.mOnRVItemClickListener != null && getAdapterPositionWrapper() >= 0) {
            mAdapter.mOnRVItemClickListener.onRVItemClick(mAdapter.mRecyclerView, v, getAdapterPositionWrapper());
        }
    }
}
