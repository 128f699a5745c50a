/*
 * Adapts the BGA base RecyclerView adapter for company address lists: the base class calls
 * fillData for each bound row, which passes straight to the abstract fillItemData.
 */
package com.bm.recruit.rxmvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class CompanyAddressAdapter<T> extends BGARecyclerViewAdapter<T> {



    public CompanyAddressAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }



    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillItemData(helper, position, model);
    }

    /**
     * Subclasses set one row's views here through helper, using the item layout given to the
     * constructor.
     */
    public abstract void fillItemData(BGAViewHolderHelper helper, int position, T model);
}
