/*
 * Whole-page load-state view that builds loading and error layouts on demand and shows them
 * through a VaryViewHelper wrapped around the host view given to init. The empty state reuses a
 * view supplied by the caller. init must come before every other method, because it creates the
 * helper and stores the retry listener and the application context that the show methods use.
 */
package com.bm.recruit.mvp.imp;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.recruit.R;
import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.view.vary.VaryViewHelper;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BasicLoadView implements ILoadViewFactory.ILoadView {
    private Context context;
    private VaryViewHelper helper;
    private View.OnClickListener onClickRefreshListener;
    private View emptyView;

    public BasicLoadView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * 初始化VaryViewHelper，并且把onClickRetryListener传入
     *
     * @param viewGroup 加载状态视图依附的View
     * @param onClickRetryListener  重试的点击事件
     */
    @Override
    public void init(View viewGroup, View.OnClickListener onClickRetryListener) {
        // Only the application context of the host view is kept, and tipFail uses it to build its
        // toast.
        this.context = viewGroup.getContext().getApplicationContext();
        this.onClickRefreshListener = onClickRetryListener;
        helper = new VaryViewHelper(viewGroup);
    }

    @Override
    public void restore() {
        helper.restoreView();
    }
    
    @Override
    public void showLoading() {
        // A fresh layout is inflated on each call, so nothing from an earlier loading screen is
        // reused.
        View layout = helper.inflate(R.layout.load_ing);
        TextView tvText = layout.findViewById(R.id.textView1);
        tvText.setText(Res.getString(R.string.loadings));
        helper.showLayout(layout);
    }
    
    @Override
    public void tipFail(Exception e) {
        Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast
                .LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
    
    @Override
    public void showFail(Exception e) {
        View layout = helper.inflate(R.layout.load_error);
        TextView tvText = layout.findViewById(R.id.textView1);
        tvText.setText(Res.getString(R.string.retry1));
        Button buttonl = layout.findViewById(R.id.button1);
        buttonl.setText(Res.getString(R.string.re_try));
        // The listener is set on the whole error layout, so a tap anywhere on it retries, not only
        // a tap on button1.
        layout.setOnClickListener(onClickRefreshListener);
        helper.showLayout(layout);
    }
    
    @Override
    public void showEmpty() {
        helper.showLayout(emptyView);
        emptyView.setOnClickListener(onClickRefreshListener);
    }
}
