/*
 * Shows a wheel indicator with fixed labels and a button that opens LenderUserInfoActivity. The
 * wheel and the button are set up in onActivityCreated, after onCreateView has inflated the layout
 * that both lookups need. Every lifecycle and visibility callback is also forwarded to VdsAgent.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.LenderUserInfoActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.WheelIndicatorItem;
import com.bm.recruit.witgets.WheelIndicatorView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class LendMoneyFragment extends Fragment {
    private WheelIndicatorView mWVIew;
    private Button mBtnLendMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lend_money, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The wheel is set up before the button, and the value 30 is passed to initWIV as the fill
        // given to setFilledPercent.
        initWIV(30);
        initView();
    }

    private void initWIV(int point){
        mWVIew = (WheelIndicatorView) getView().findViewById(R.id.wiv_leftmenu_mydata);
        //设置进度条的进度
        mWVIew.setFilledPercent(point);
        // Both labels are fixed strings and do not come from any data.
        mWVIew.setEDu("10000元","3000元");
        WheelIndicatorItem witem = new WheelIndicatorItem(0.5f,Res.getColor(R.color.bg_land));
        // The item is added before startItemsAnimation, so the animation includes it.
        mWVIew.addWheelIndicatorItem(witem);
        //开始绘制
        mWVIew.startItemsAnimation();
    }

    private void initView() {
        mBtnLendMoney = (Button) getView().findViewById(R.id.btn_lend_money);
        mBtnLendMoney.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The activity opens only when CommonUtils.isExitsSdcard() returns true; otherwise
                // the tap does nothing and shows no message.
                if (CommonUtils.isExitsSdcard()){
                    startActivity(new Intent(getActivity(), LenderUserInfoActivity.class));
                }
            }
        });
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
