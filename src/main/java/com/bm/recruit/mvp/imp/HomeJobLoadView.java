/*
 * Load-state view for a job list. Loading and error screens are inflated into a VaryViewHelper
 * built in init, while the empty state shows a view passed to the constructor. The context also
 * comes from the constructor rather than from the host view. init additionally builds two query
 * strings from the UserUtils values read at that moment, and a flag set through setClic decides
 * whether the empty view gets the retry listener.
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
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 首页职位模块加载View
 */

public class HomeJobLoadView implements ILoadViewFactory.ILoadView {
    private Context context;
    private VaryViewHelper helper;
    private View.OnClickListener onClickRefreshListener;
    public View emptyView;
    /**
     * The getTokenANDclient result followed by getBranchId, with "&appSource=android" appended;
     * YLJOBs is the same string without the suffix. Both are fixed at init and do not follow later
     * changes to the user data.
     */
    public String YLJOB;

    public String YLJOBs;
    /**
     * Defaults to true; when false, showEmpty shows emptyView without attaching the listener.
     */
    public boolean isClic = true;

    public void setClic(boolean clic) {
        isClic = clic;
    }

    public HomeJobLoadView(Context context, View emptyView) {
        this.context = context;
        this.emptyView = emptyView;
    }

    /**
     * 初始化VaryViewHelper，并且把onClickRetryListener传入
     *
     * @param viewGroup             加载状态视图依附的View
     * @param onClickRetryListener 重试的点击事件
     */
    @Override
    public void init(View viewGroup, View.OnClickListener onClickRetryListener) {
        this.onClickRefreshListener = onClickRetryListener;
        helper = new VaryViewHelper(viewGroup);
        YLJOB = UserUtils.getTokenANDclient(context) + UserUtils.getBranchId(context) + "&appSource=android";
        YLJOBs = UserUtils.getTokenANDclient(context) + UserUtils.getBranchId(context);
    }

    @Override
    public void restore() {
        helper.restoreView();
    }

    @Override
    public void showLoading() {
        View layout = helper.inflate(R.layout.load_ing);
        TextView tvText = layout.findViewById(R.id.textView1);
        tvText.setText(Res.getString(R.string.loadings));
        helper.showLayout(layout);
    }


    @Override
    public void showFail(Exception e) {
        View layout = helper.inflate(R.layout.load_error);
        TextView tvText = layout.findViewById(R.id.textView1);
        tvText.setText(Res.getString(R.string.retry1));
        Button buttonl = layout.findViewById(R.id.button1);
        buttonl.setText(Res.getString(R.string.re_try));
        layout.setOnClickListener(onClickRefreshListener);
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
    public void showEmpty() {
        helper.showLayout(emptyView);
        // Skipping this does not clear a listener attached by an earlier showEmpty call, because
        // emptyView is the same view each time.
        if (isClic) {
            emptyView.setOnClickListener(onClickRefreshListener);

        }
    }
}
