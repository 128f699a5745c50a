/*
 * Shows a RecyclerView list of daily rewards through the HFAdapter base, one row per string in
 * mlist. The constructor fills mlist with six identical fixed strings, so the list reports six
 * rows. Creating a row inflates the reward layout into a DailyRewardViewHoler. Binding writes only
 * that row's string into its title and leaves the other three views as inflated.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;

public class DailyRewardAdapter extends HFAdapter {

    private Context context;
    /**
     * Filled once in the constructor and never changed afterward, so getItemCountHF and
     * onBindViewHolderHF read the same six entries.
     */
    private List<String> mlist;

    public DailyRewardAdapter(Context context) {
        this.context = context;
        mlist = new ArrayList<>();
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View rewardView = LayoutInflater.from(context).inflate(R.layout.adapter_daily_reward, parent, false);
        return new DailyRewardViewHoler(rewardView);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        DailyRewardViewHoler rewardViewHoler = (DailyRewardViewHoler) holder;
        // The position received here is used directly as an index into mlist, so anything outside
        // 0..5 throws IndexOutOfBoundsException.
        rewardViewHoler.tv_reward_title.setText(mlist.get(position));
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    /**
     * Looks up all four row views once per inflated row, so rebinding needs no findViewById calls.
     */
    private class DailyRewardViewHoler extends RecyclerView.ViewHolder {

        public ImageView img_reward_acatar;
        public TextView tv_reward_title;
        public TextView tv_complete_schedule;
        public TextView tv_get_reward;

        public DailyRewardViewHoler(View itemView) {
            super(itemView);
            img_reward_acatar = (ImageView) itemView.findViewById(R.id.img_reward_acatar);
            tv_reward_title = (TextView) itemView.findViewById(R.id.tv_reward_title);
            tv_complete_schedule = (TextView) itemView.findViewById(R.id.tv_complete_schedule);
            tv_get_reward = (TextView) itemView.findViewById(R.id.tv_get_reward);
        }
    }
}
