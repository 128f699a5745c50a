/*
 * Wraps another adapter: item creation, binding, count and types are forwarded to it, while
 * HFAdapter adds headers, footers and click handling around them. An observer registered in the
 * constructor turns any change the wrapped adapter reports into a full refresh of this one.
 */
package com.bm.recruit.mvp.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Gives a plain RecyclerView adapter headers and footers; its changes reach the list too.
 */
public class HFRecyclerAdapter extends HFAdapter {

    private final RecyclerView.Adapter adapter;

    public HFRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Every change kind becomes notifyDataSetChanged, because the wrapped adapter's positions
        // are off by the header count here and forwarding its ranges unchanged would point at the
        // wrong rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int type) {
        // HFAdapter skips its click handling for holders whose item view already has a click
        // listener from the wrapped adapter.
        return adapter.onCreateViewHolder(viewGroup, type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder vh, int position) {
        // The raw adapter type needs an unchecked call; the holder came from this same wrapped
        // adapter's onCreateViewHolder, so its type matches.
        adapter.onBindViewHolder(vh, position);
    }

    @Override
    public int getItemCountHF() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewTypeHF(int position) {
        // Types pass through unchanged, so the wrapped adapter's view types must stay out of
        // HFAdapter's header and footer ranges.
        return adapter.getItemViewType(position);
    }
}
