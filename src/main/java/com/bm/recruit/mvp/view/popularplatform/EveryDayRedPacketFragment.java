package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.activity.EverydayTaskActivity;

/**
 * 每日红包: the wallet's way to earn gold, through the daily tasks.
 */
public class EveryDayRedPacketFragment extends BaseFragment implements View.OnClickListener {

    public static EveryDayRedPacketFragment newInstance() {
        return new EveryDayRedPacketFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_everyday_red_packet, container, false);
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        view.findViewById(R.id.tv_day_task).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_day_task:
                startActivity(new Intent(_mActivity, EverydayTaskActivity.class));
                break;
            default:
                break;
        }
    }
}
