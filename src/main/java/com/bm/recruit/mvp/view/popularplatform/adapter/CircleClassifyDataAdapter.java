/*
 * Binds each circle category to one row, showing its name and a check mark that follows the
 * model's checked flag. The adapter keeps no selection state of its own, so the mark changes only
 * when the flag changes and the row is bound again.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;

/**
 * @explain 圈子类型
 */

public class CircleClassifyDataAdapter extends BGARecyclerViewAdapter<CircleCategoryData> {

    public CircleClassifyDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_circle_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CircleCategoryData model) {
        helper.setText(R.id.name, model.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the name stays in the same place
        // whether or not the row is checked.
        helper.setVisibility(R.id.checked, model.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
