/*
 * Base for single-layout list adapters built on BGARecyclerViewAdapter. Each item binding the
 * superclass requests through fillData is passed unchanged to the abstract fillItemData, which a
 * subclass implements.
 */
package com.bm.recruit.mvp.view.professionalbroker.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class JoneBaseAdapter<T> extends BGARecyclerViewAdapter<T> {

    /**
     * Every row of this adapter uses the one layoutRes given here, together with the RecyclerView
     * it serves.
     */
    public JoneBaseAdapter(RecyclerView recyclerView, @LayoutRes int layoutRes) {
        super(recyclerView, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, T model) {
        fillItemData(viewHolderHelper,position,model);
    }

    public abstract void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, T model);

}
