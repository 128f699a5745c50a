/*
 * Lets a user who is not logged in pick up to three expected jobs from a string-array resource
 * shown as tags. Each change in selection rebuilds mLabes as a comma-joined string. The next
 * button stores that string under user_expect_job and opens PlatformForFragmentActivity with type
 * 42, while the close icon just leaves. All setup, including the click listeners, happens in
 * onLazyInitView on the bound views, and onDestroyView unbinds them.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class UserExpectJobWithoutLoginFragment extends BaseFragment {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_colose)
    ImageView imgColose;
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.img_save)
    ImageView imgSave;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_exp)
    TextView tvTitleExp;
    @Bind(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.lin_nomor)
    LinearLayout linNomor;
    private List<String> mlistJOb;
    private StringTagAdapter mAdapter;
    /**
     * Starts empty, so next refuses to proceed until at least one tag has been chosen.
     */
    private String mLabes = "";

    /**
     * Takes no arguments, because all content comes from resources.
     */
    public static UserExpectJobWithoutLoginFragment newInstance() {
        UserExpectJobWithoutLoginFragment fragment = new UserExpectJobWithoutLoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_job, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only the next button and the close icon are shown; save and back are hidden.
        tvNext.setVisibility(View.VISIBLE);
        linNomor.setVisibility(View.GONE);
        imgSave.setVisibility(View.GONE);
        tvToolbarTitle.setText(Res.getString(R.string.expect_job));
        tvTitle.setText(Res.getString(R.string.select_you_want_job));
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array.
        mlistJOb = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
        imgColose.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
        // Mode 0 with a selection cap of 3. The listener below joins however many tags are chosen.
        flowLayout.setMode(0);
        flowLayout.setMaxSelection(3);
        mAdapter = new StringTagAdapter(_mActivity, mlistJOb, new ArrayList());
        flowLayout.setAdapter(mAdapter);
        mAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> subscribeList) {
                // Rebuilt from scratch on each change, so deselected jobs disappear. With A, B and
                // C chosen it becomes "A,B,C"; there is no trailing comma because the last item
                // skips it. An empty selection leaves it empty.
                mLabes = "";
                for (int i = 0; i < subscribeList.size(); i++) {
                    if (i == subscribeList.size() - 1) {
                        mLabes = mLabes + subscribeList.get(i);
                    } else {
                        mLabes = mLabes + subscribeList.get(i) + ",";
                    }
                }
            }
        });
        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Ignores taps that CommonUtil treats as a fast double click.
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    // An empty mLabes means nothing is selected, so a prompt is shown instead of
                    // moving on.
                    if (!TextUtils.isEmpty(mLabes)) {
                        AbSharedUtil.putString(_mActivity, "user_expect_job", mLabes);
                        Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                        intent.putExtra("type", 42);
                        startActivity(intent);
                        _mActivity.onBackPressed();
                    } else {
                        ToastUtil(Res.getString(R.string.plese_select_next));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so they must not be touched after
        // this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause with the same page constant.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaogangwei);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaogangwei);
    }


}
