/*
 * Whole-page load-state view that shows a caller-supplied view for the empty state. Loading and
 * error layouts are inflated into a VaryViewHelper that init builds around the host view. The
 * context comes from the constructor and is used only for the failure toast. init must run before
 * any show or restore call, since it creates the helper and stores the retry listener.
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

public class UserAttarchEmptyView implements ILoadViewFactory.ILoadView {
    private Context context;
    private VaryViewHelper helper;
    private View.OnClickListener onClickRefreshListener;
    /**
     * Public and reused on every showEmpty call, and it receives the retry listener each time.
     */
    public View emptyView;

    public UserAttarchEmptyView(Context context, View emptyView) {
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
        // The retry listener covers the whole error layout, so any tap on it retries.
        layout.setOnClickListener(onClickRefreshListener);
        helper.showLayout(layout);
    }

    @Override
    public void showEmpty() {
        // The same listener is set again on each call. setOnClickListener replaces rather than
        // adds, so repeated calls still leave a single listener.
        helper.showLayout(emptyView);
        emptyView.setOnClickListener(onClickRefreshListener);
    }
}
