/*
 * Offers two entries on the "more services" screen. Tapping the resume entry opens a titled web
 * page. The page address carries the stored login token and the device ids as query parameters.
 * Tapping the service entry opens ChatActivity, addressed to a fixed customer-service channel,
 * with the user's stored nickname and avatar. Both handlers are set up in onActivityCreated. Each
 * handler first reports the click to VdsAgent, then drops it if CommonUtils.isFastDoubleClick
 * flags it as a repeat tap.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MoreServeFragment extends BaseFragment {

    private TextView mTvUserRemuse;
    private TextView mTvYLServe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_serve, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    /**
     * Needs getView(), so it is only called from onActivityCreated, after onCreateView has
     * returned the inflated layout.
     */
    private void initView() {
        mTvUserRemuse = (TextView) getView().findViewById(R.id.tv_user_resume);
        mTvYLServe = (TextView) getView().findViewById(R.id.tv_yl_serve);
        mTvUserRemuse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The resume string R.string.tv_me_topic is the page title, and "h5_resume" is
                // passed as the fourth argument to newIntance.
                WebViewWithTitleActivity.newIntance(getActivity(),"https://app.m.recruit.example/app//resumeDetail"+"?&token="+AbSharedUtil.getString(getActivity(), "token")+"&client_id="+ UserUtils.getDeviceIds(getActivity()),Res.getString(R.string.tv_me_topic),"h5_resume");
            }
        });

        mTvYLServe.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.online_consultation));
                // The same channel ID goes under userId, userid and fromUserid, so each of these
                // extras carries an identical value.
                intent.putExtra("userId", "kefuchannelimid_917132");
                intent.putExtra("userid", "kefuchannelimid_917132");
                intent.putExtra("fromUserid", "kefuchannelimid_917132");
                intent.putExtra("nickName", AbSharedUtil.getString(getActivity(), "USERNAME"));
                // The avatar extra is only added when the stored path is non-empty. Otherwise
                // ChatActivity gets no userLogo extra at all.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(getActivity(), "USERIMGPATH"));
                }
                // The service side's logo is always sent as an empty string.
                intent.putExtra("toUserLogo","");
                startActivity(intent);
            }
        });
    }
}
