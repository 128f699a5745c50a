/*
 * Base for list adapters with several row kinds, built on BGARecyclerViewAdapter. RecyclerView's
 * getItemViewType is answered by the abstract getMultiItemViewType, and each binding from fillData
 * goes to fillMultiItemData. A subclass therefore supplies both each position's type and how to
 * fill it.
 */
package com.bm.recruit.mvp.view.professionalbroker.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class JoneMultiBaseAdapter<T> extends BGARecyclerViewAdapter<T> {

    /**
     * No layout resource is given here, so the row types come only from getMultiItemViewType.
     */
    public JoneMultiBaseAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return getMultiItemViewType(position);
    }

    @Override
    protected  void fillData(BGAViewHolderHelper helper, int position, T t) {
        fillMultiItemData(helper,position,t);
    }

    public abstract void fillMultiItemData(BGAViewHolderHelper viewHolderHelper, int position, T model);

    /**
     * Whatever this returns for a position is what RecyclerView reports as that row's view type.
     */
    public abstract int getMultiItemViewType(int position);
}
