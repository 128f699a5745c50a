/*
 * Turns BGARecyclerViewAdapter's protected fillData hook into the public abstract fillItemData, so
 * subclasses fill each row through the helper by implementing that method, which gets the same
 * position and item.
 */
package com.bm.recruit.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class SpringFespringActivityAdapter<T> extends BGARecyclerViewAdapter<T> {
    public SpringFespringActivityAdapter(RecyclerView recyclerView, @LayoutRes int pItemLayoutId) {
        super(recyclerView, pItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T item) {

        fillItemData(helper,position,item);
    }
    public abstract void fillItemData(BGAViewHolderHelper helper, int pPosition, T item);
}
