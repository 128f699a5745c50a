/*
 * Binds shop records to rows showing the name, an optional phone number, the address and a rounded
 * thumbnail.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.YoulanshopData;
import com.bm.recruit.util.GlideUtils;

/**
 * 游览商家列表的列表
 */
public class YoulanShopAdapter extends BGARecyclerViewAdapter<YoulanshopData> {

    public YoulanShopAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_yanlan_shop);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, YoulanshopData model) {
        helper.setText(R.id.tv_shop_name, model.getName());

        // The phone caption and the number are shown or hidden together, so a row never shows a
        // caption without a number.
        if (!TextUtils.isEmpty(model.getResponsibleMobile())){
            helper.setVisibility(R.id.tv_phone_title,View.VISIBLE);
            helper.setVisibility(R.id.tv_phone,View.VISIBLE);
            helper.setText(R.id.tv_phone,model.getResponsibleMobile());
        }else{
            helper.setVisibility(R.id.tv_phone_title,View.GONE);
            helper.setVisibility(R.id.tv_phone,View.GONE);
        }
        // Every comma is removed from the city address and the detail address is appended. For
        // example, "X,Y" and "Z" give "XYZ". The city address must be non-null.
        helper.setText(R.id.tv_shop_addr, model.getCityAddress().replaceAll(",", "") + model.getDetailAddress());


        // The thumbnail loads through the rounded variant, which takes no placeholder argument.
        GlideUtils.loadRoundImageByUrl(model.getThumbnail(),helper.getImageView(R.id.iv_shop_logo));
    }
}
