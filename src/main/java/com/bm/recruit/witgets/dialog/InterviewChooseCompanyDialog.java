/*
 * Bottom-gravity list dialog, width scale 1, in which each row shows a company name from an
 * InterviewInfoListBean and is styled by its selected flag. onCreateData builds a one-column
 * vertical grid, its spacing decoration and the JoneBaseAdapter, and wires cancle_schedule and
 * ok_interview_tv as click targets. The caller then fills rows with setData, hooks row taps with
 * setBGAOnRVItemClickListener and reaches the items through getAdapter, while button clicks go
 * through onClick to onDialogClickListener with the view id.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewBean;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

import java.util.List;

/**
 * @desc 面试选择企业的弹框
 */
public class InterviewChooseCompanyDialog<D extends ScheduleDialog> extends BaseDialog<D> {

    RecyclerView recyclerView;
    JoneBaseAdapter<EmploInterviewBean.DataBean.InterviewInfoListBean> joneBaseAdapter;
    Context mContext;

    public InterviewChooseCompanyDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
        this.mContext = context;
    }

    @Override
    public void onClick(View v, int id) {
        if (null != onDialogClickListener) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    /**
     * Both this and setData use the adapter created in onCreateData, so before that they throw
     * NullPointerException.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        joneBaseAdapter.setOnRVItemClickListener(onRVItemClickListener);
    }

    /**
     * Returns null until onCreateData has run, and afterwards the same adapter instance the
     * RecyclerView displays.
     */
    public JoneBaseAdapter<EmploInterviewBean.DataBean.InterviewInfoListBean> getAdapter() {
        return joneBaseAdapter;
    }

    public void setData(List<EmploInterviewBean.DataBean.InterviewInfoListBean> datas) {
        joneBaseAdapter.setData(datas);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.cancle_schedule, R.id.ok_interview_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Span count 1 is passed both here and to the spacing decoration below, and the gap is
        // DensityUtil.dip2px applied to 12.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1, DensityUtil.dip2px(getContext(),12), false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        joneBaseAdapter = new JoneBaseAdapter<EmploInterviewBean.DataBean.InterviewInfoListBean>(recyclerView, R.layout.item_interview_company) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, EmploInterviewBean.DataBean.InterviewInfoListBean company) {
                helper.setText(R.id.tv_name, company.getCompanyName());
                // Selection is read from the bean on every bind, so a row restyles only when the
                // adapter rebinds it. Both branches set background and text colour, so a recycled
                // row never keeps the previous row's style: #2DB7AC for selected rows, #0B231F
                // otherwise.
                if(company.isSeleted()) {
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_choose_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#2DB7AC"));
                } else {
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_default_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#0B231F"));
                }
            }
        };
        recyclerView.setAdapter(joneBaseAdapter);
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip a relayout on item updates.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.interview_bottom_dialog;
    }


}
