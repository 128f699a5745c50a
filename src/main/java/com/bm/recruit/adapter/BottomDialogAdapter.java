/*
 * Shows each string of a bottom dialog as one row, putting the text into the name view of
 * item_bottom_dialog.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;

/**
 * 弹出的对话框 作为item条目
 */

public class BottomDialogAdapter extends BGARecyclerViewAdapter<String> {


    /**
     * The item layout is fixed here, so every row uses item_bottom_dialog.
     */
    public BottomDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bottom_dialog);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

        // position is unused; the row shows only the string itself.
        helper.setText(R.id.name,model);
    }
}
