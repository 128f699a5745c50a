/*
 * Full-width bottom dialog that reports the result of an application. setData switches one layout
 * between two states: a success state with the remaining count and an animated marker, and a
 * limit-reached state with a static image. Views are found in onCreateData, so setData must be
 * called after that. Clicks on the cancel view and on progress_state_tv go to the click listener
 * by id.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.RightMarkerView;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

public class ApplyProgressDialog<D extends ApplyProgressDialog> extends BaseDialog<D> {
    private TextView progress_state_tv, apply_state_tv, state_info_tv, residu_num, share_friend_get_money_tv;
    private ImageView progress_state_img;
    private RightMarkerView right_markerview;
    Context mContext;

    public ApplyProgressDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }

    @Override
    public void onClick(View v, int id) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    /**
     * checkState 0 selects the success state, and every other value selects the limit state. For
     * example, residu "3" with checkState 0 shows "今天你还可以报名3个岗位".
     */
    public void setData(String residu, int checkState) {
        if (checkState == 0) {
            progress_state_tv.setText("查看报名进度");
            apply_state_tv.setText("恭喜你报名成功");
            state_info_tv.setText("接下来由优聘职业顾问为您服务，请留意优聘来电");
            residu_num.setText("今天你还可以报名" + residu + "个岗位");
            // Passes the count and the colour #F23333 to StringUtils.spannColorAndSize for the
            // text set on the line above.
            StringUtils.spannColorAndSize(residu_num, residu, "", Color.parseColor("#F23333"), 0, 0);
            residu_num.setVisibility(View.VISIBLE);
            right_markerview.setVisibility(View.VISIBLE);
            right_markerview.startAnimator();
            progress_state_img.setVisibility(View.GONE);
        } else {
            progress_state_tv.setText("直接电话报名");
            apply_state_tv.setText("今日投递次数已达到上限");
            state_info_tv.setText("对这个职位十分感兴趣?");
            residu_num.setVisibility(View.GONE);
            right_markerview.setVisibility(View.GONE);
            progress_state_img.setVisibility(View.VISIBLE);
            progress_state_img.setImageResource(R.mipmap.img_up_limit);
        }
    }

    @Override
    public void onCreateData() {
        // progress_state_tv keeps the same id in both states while its label changes, so the
        // listener must rely on the checkState it passed to know which action was chosen.
        setOnCilckListener(R.id.cancle_schedule);
        setOnCilckListener(R.id.progress_state_tv);
        progress_state_tv = findViewById(R.id.progress_state_tv);
        progress_state_img = findViewById(R.id.progress_state_img);
        apply_state_tv = findViewById(R.id.apply_state_tv);
        state_info_tv = findViewById(R.id.state_info_tv);
        residu_num = findViewById(R.id.residu_num);
        right_markerview = findViewById(R.id.right_markerview);
        share_friend_get_money_tv = findViewById(R.id.share_friend_get_money_tv);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.apply_progress_dialog;
    }

}
