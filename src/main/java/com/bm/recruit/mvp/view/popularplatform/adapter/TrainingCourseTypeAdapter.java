/*
 * Binds course-type names to selectable chips, styling each one by the item's select flag. Taps on
 * a chip go to the base adapter's item-child click listener. Selection state lives only in the
 * items, so a changed flag shows only after the row is bound again.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.TrainingCourseTypeData;
import com.bm.recruit.util.MyApplication;

/**
 * 课程类型列表
 */

public class TrainingCourseTypeAdapter extends BGARecyclerViewAdapter<TrainingCourseTypeData> {

    public TrainingCourseTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_course_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TrainingCourseTypeData item) {
        if (item == null) {
            return;
        }

        helper.setVisibility(R.id.tv_type,View.VISIBLE);
        helper.setText(R.id.tv_type,item.getType());

        TextView tv_type = helper.getView(R.id.tv_type);

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's look.
        if (item.isSelect()){
            tv_type.setBackgroundResource(R.drawable.training_course_type_bg_select);
            tv_type.setTextColor(ContextCompat.getColorStateList(MyApplication.getContext(), R.color.white));
        }else{
            tv_type.setTextColor(ContextCompat.getColorStateList(MyApplication.getContext(), R.color.color_26c4b6));
            tv_type.setBackgroundResource(R.drawable.training_course_type_bg);
        }

        helper.setItemChildClickListener(R.id.tv_type);


    }
}
