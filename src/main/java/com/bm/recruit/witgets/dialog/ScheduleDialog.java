/*
 * Bottom-gravity BaseDialog, width scale 1, that lists up to six GoodJobDetail.Schedule entries in
 * a two-column grid, each row showing its start as a date string and its end as HH:mm.
 * onCreateData builds the grid, spacing and adapter and wires cancle_schedule. setData trims and
 * loads the list, row taps go to the listener given to setBGAOnRVItemClickListener, and the cancel
 * click reaches onDialogClickListener through onClick.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.GoodJobDetail;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDialog<D extends ScheduleDialog> extends BaseDialog<D> {

    RecyclerView recyclerView;
    JoneBaseAdapter<GoodJobDetail.Schedule> joneBaseAdapter;
    Context mContext;

    public ScheduleDialog(@NonNull Context context) {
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
     * Uses the adapter made in onCreateData, as does setData, so both need that method to have run
     * first.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        joneBaseAdapter.setOnRVItemClickListener(onRVItemClickListener);
    }

    public void setData(List<GoodJobDetail.Schedule> list) {
        List<GoodJobDetail.Schedule> datas = new ArrayList<>();
        datas.clear();
        // A null list returns here and leaves the adapter's earlier rows in place, while an empty
        // list carries on and replaces the rows with an empty list.
        if(list == null || list.size() < 0) {
            return;
        }
        // show at most the first six schedules
        for(int i = 0; i < list.size(); i++) {
            // The break caps the copy at six: a list of 8 loads indexes 0 to 5, and a list of 4
            // loads all four.
            if(i == 6) break;
            datas.add(list.get(i));
        }
        joneBaseAdapter.setData(datas);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.cancle_schedule);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Span count 2 appears in both the layout manager and the spacing decoration, whose gap is
        // DensityUtil.dip2px applied to 12.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(getContext(),12), false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        joneBaseAdapter = new JoneBaseAdapter<GoodJobDetail.Schedule>(recyclerView, R.layout.item_schedule) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, GoodJobDetail.Schedule info) {
                // Both times are parsed as long numbers, so a non-numeric value throws
                // NumberFormatException from Long.valueOf or Long.parseLong.
                String startTime = info.getStartTime();
                String endTime = info.getEndTime();
                String endTimeStr = "";
                if (!TextUtils.isEmpty(endTime)) {
                    endTimeStr = DateUtils.formatMilliseconds(Long.valueOf(endTime), "HH:mm");
                }
                // With an empty start time tv_name is left untouched. With an empty end time the
                // row reads as the start date followed by a bare hyphen.
                if(!StringUtils.isEmpty(startTime)) {
                    helper.setText(R.id.tv_name, DateUtils.getDateToString(Long.parseLong(startTime)) + "-" + endTimeStr);
                }
            }
        };
        recyclerView.setAdapter(joneBaseAdapter);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_schedule;
    }


}
