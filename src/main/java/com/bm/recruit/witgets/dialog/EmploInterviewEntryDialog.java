/*
 * A bottom sheet that lists interview companies in a single-column RecyclerView. Each row is
 * highlighted or plain according to its model's isSeleted flag. onCreateData builds the list and
 * the JoneBaseAdapter, so setData, setBGAOnRVItemClickListener and getAdapter all need it to have
 * run first. Callers supply rows through setData, react to row taps through the item click
 * listener, and use getAdapter to reach the same adapter when they change the selection. Taps on
 * cancle_schedule and ok_interview_tv go to onDialogClickListener with their ids.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

import java.util.List;

public class EmploInterviewEntryDialog<D extends ScheduleDialog> extends BaseDialog<D> {

    /**
     * Assigned in onCreateData; it is null before that runs.
     */
    JoneBaseAdapter<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> joneBaseAdapter;
    RecyclerView recyclerView;
    Context mContext;

    public EmploInterviewEntryDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1.0f);
        setGravity(Gravity.BOTTOM);
        mContext=context;
    }

    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }

    /**
     * Row taps go straight to the adapter's listener, unlike button taps, which pass through
     * onClick.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        joneBaseAdapter.setOnRVItemClickListener(onRVItemClickListener);
    }

    public JoneBaseAdapter<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> getAdapter() {
        return joneBaseAdapter;
    }

    public void setData(List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> datas) {
        joneBaseAdapter.setData(datas);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.cancle_schedule, R.id.ok_interview_tv);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A grid with span count 1 acts as a vertical list. The decoration also uses span 1, with
        // a 12dp gap converted to pixels for the screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, OrientationHelper.VERTICAL, false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(1, DensityUtil.dip2px(getContext(), 12), false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        joneBaseAdapter = new JoneBaseAdapter<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean>(recyclerView, R.layout.item_interview_company) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean model) {
                helper.setText(R.id.tv_name,model.getCompanyName());
                if(model.isSeleted()){
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_choose_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#2DB7AC"));
                }else {
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_default_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#0B231F"));
                }
            }
        };
        recyclerView.setAdapter(joneBaseAdapter);
        // Tells the RecyclerView that its own size does not change when adapter contents change.
        recyclerView.setHasFixedSize(true);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.interview_bottom_dialog;
    }

}
