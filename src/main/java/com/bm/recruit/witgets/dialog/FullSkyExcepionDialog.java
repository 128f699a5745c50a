/*
 * A centred dialog at 0.8 scale width that shows one attendance record: an operator text plus
 * clock-in and clock-out status. onCreateData finds the text views and registers tv_ok, and
 * setData fills them, so setData must come after it. A punch that is present shows 已打卡 with a
 * formatted time; an empty one shows 无记录 with its time hidden.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.FullSkySignList;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

public class FullSkyExcepionDialog<D extends FullSkyExcepionDialog> extends BaseDialog<D> {

    TextView tv_reason;
    TextView tv_towork_status;
    TextView tv_towork_time;
    TextView tv_offwork_status;
    TextView tv_offwork_time;

    public FullSkyExcepionDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.tv_ok);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_towork_status = (TextView) findViewById(R.id.tv_towork_status);
        tv_towork_time = (TextView) findViewById(R.id.tv_towork_time);
        tv_offwork_status = (TextView) findViewById(R.id.tv_offwork_status);
        tv_offwork_time = (TextView) findViewById(R.id.tv_offwork_time);
    }

    /**
     * Each timestamp string is read as epoch milliseconds and formatted by DateUtils as yyyy-MM-dd
     * HH:mm:ss. A null or empty string shows 无记录 and makes the time INVISIBLE, which, unlike GONE,
     * keeps its space in the layout.
     */
    public void setData(FullSkySignList data) {
        tv_reason.setText(data.getOperator());
        if (TextUtils.isEmpty(data.getClockUpTimeString())) {
            tv_towork_status.setText("无记录");
            tv_towork_time.setVisibility(View.INVISIBLE);
        } else {
            tv_towork_status.setText("已打卡");
            // A string that is not a number, such as "abc", throws, and the catch swallows it. The
            // status still reads 已打卡, while the time view keeps whatever text and visibility it
            // had before.
            try {
                String time = DateUtils.formatMilliseconds(Long.parseLong(data.getClockUpTimeString()), "yyyy-MM-dd HH:mm:ss");
                tv_towork_time.setText(time);
                tv_towork_time.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }

        }

        // Clock-out follows the same rules as clock-in but is handled separately, so one side can
        // be empty while the other shows a time.
        if (TextUtils.isEmpty(data.getClockDownTimeString())) {
            tv_offwork_status.setText("无记录");
            tv_offwork_time.setVisibility(View.INVISIBLE);
        } else {
            tv_offwork_status.setText("已打卡");
            try {
                String time = DateUtils.formatMilliseconds(Long.parseLong(data.getClockDownTimeString()), "yyyy-MM-dd HH:mm:ss");
                tv_offwork_time.setText(time);
                tv_offwork_time.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }


    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fullsky_exceptipn;
    }


}
