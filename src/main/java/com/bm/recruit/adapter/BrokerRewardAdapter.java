/*
 * Fills a two-column table of commission rules, one row per CommissionRule: reward amount and the
 * condition to meet. The row at position 0 is drawn as a fixed header with its own background, so
 * the model at that position is never shown. Every other row shows the amount in yuan, and either
 * the staged condition or a plain "on joining" text.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.broker.CommissionRule;

public class BrokerRewardAdapter extends BGARecyclerViewAdapter<CommissionRule> {


    public BrokerRewardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_broker_reward_item);
    }

    /**
     * Only delegates to the base class, so the count includes the entry used as the header row.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, CommissionRule model) {

        TextView tv_00 = helper.getView(R.id.tv_00);
        TextView tv_01 = helper.getView(R.id.tv_01);
        // Both the text and the background are set in each branch because rows are recycled, so a
        // data row must not keep the header style and the reverse.
        if (position == 0) {
            tv_00.setText("奖励金额");
            tv_01.setText("奖励要求");
            tv_00.setBackgroundResource(R.drawable.bg_solid_effffe_stroke_dddddd);
            tv_01.setBackgroundResource(R.drawable.bg_solid_effffe_stroke_dddddd);
        } else {
            // The amount is shown with the yuan suffix, e.g. money 200 shows "200元".
            tv_00.setText(model.money + "元");
            // Only rules whose setType is "阶段性" show a staged condition, built by joining the
            // calculate type, unit value and unit with no spaces.
            if (TextUtils.equals("阶段性", model.setType)) {
                tv_01.setText(model.getCalculateType() + model.setUnitValue + model.setUnit);
            } else {
                // Any other setType shows the fixed text meaning the reward is paid on joining.
                tv_01.setText("入职即可");
            }
            tv_00.setBackgroundResource(R.drawable.bg_solid_transparent_stroke_dddddd);
            tv_01.setBackgroundResource(R.drawable.bg_solid_transparent_stroke_dddddd);
        }

    }


}
