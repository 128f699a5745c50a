/*
 * Shows the voting rules page, with a title bar, a WebView and a close control that hands back to
 * the activity. onCreateView inflates and binds the layout, onLazyInitView sets the title through
 * initView, and onDestroyView releases the binding.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.util.CommonUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 投票规则
 */

public class TeacherEvaluatioVoteRuleFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.webview_vote_rule)
    WebView webview_vote_rule;

    public static TeacherEvaluatioVoteRuleFragment newInstance() {
        TeacherEvaluatioVoteRuleFragment instance = new TeacherEvaluatioVoteRuleFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_evaluation_vote_rule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // initView writes to tv_title, so this must run after onCreateView has bound the views.
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        tv_title.setText("投票规则");

    }

    /**
     * Loads inline HTML with no base URL as UTF-8 text/html, and passes the same call to the
     * analytics agent.
     */
    private void initWebview() {
        webview_vote_rule.loadDataWithBaseURL(null, "我是一直小小小小鸟","text/html", "utf-8", null);
        VdsAgent.loadDataWithBaseURL((View) webview_vote_rule, null, "我是一直小小小小鸟", "text/html", "utf-8", null);
    }

    @OnClick(R.id.fl_close)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks that come too soon after the previous one are dropped, after they have been
        // reported to the analytics agent.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.fl_close:
                // Closing is left to the activity's back handling rather than done by this
                // fragment.
                _mActivity.onBackPressed();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
