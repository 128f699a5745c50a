/*
 * RecyclerView adapter over CardInfo items that picks one of two layouts for each row from the
 * item's type field. fillData binds nothing and only logs the position, so the inflated layouts
 * show as they are.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CardInfo;
import com.bm.recruit.util.LogJoneUtil;

public class PlatformCardCouponsAdapter extends BGARecyclerViewAdapter<CardInfo> {

    /**
     * No layout id is passed here. The layout comes from getItemViewType, whose return value is
     * the layout resource id for the row.
     */
    public PlatformCardCouponsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        int nViewType=0;
        // A type of 0 selects the list-row layout. Any other value, such as 1, selects the title
        // layout.
        if(mData.get(position).type==0){
            nViewType=  R.layout.adapter_platform_card_list;
        }else{
            nViewType=  R.layout.adapter_platform_card_title;
        }
        return  nViewType;
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, CardInfo cardInfo) {


        LogJoneUtil.d("<PlatformCardCouponsAdapter>"+position);

    }
}
