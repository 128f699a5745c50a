/*
 * Adapts the BGA base RecyclerView adapter for patch record lists: the base class calls fillData
 * for each bound row, which passes unchanged to the abstract fillItemData a subclass implements.
 */
package com.bm.recruit.rxmvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public  abstract class FullSkySalaryPatchRecordAdapter<T> extends BGARecyclerViewAdapter<T> {


    public FullSkySalaryPatchRecordAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

   public void setViewChange(String str){

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillItemData(helper, position, model);
    }

    /**
     * Called once per bound row with its position and the model the base class supplies for that
     * position.
     */
    public abstract void fillItemData(BGAViewHolderHelper helper, int position, T model);
}
