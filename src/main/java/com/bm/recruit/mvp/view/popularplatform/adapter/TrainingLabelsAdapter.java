/*
 * Shows plain text labels, one per row, with no click handling.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;

/**
 * 类型列表
 */

public class TrainingLabelsAdapter extends BGARecyclerViewAdapter<String> {

    public TrainingLabelsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_labels);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String item) {
        // A null label skips binding, so a recycled row keeps its previous text.
        if (item == null) {
            return;
        }

        helper.setVisibility(R.id.tv_label,View.VISIBLE);

        helper.setText(R.id.tv_label,item);


    }
}
