/*
 * Factory for a second family of load-state views. LoadViewHelper inflates load_portaiting,
 * load_error and load_empty into a VaryViewHelper for a whole page, and LoadMoreHelper drives a
 * footer whose texts are fixed string literals rather than resources. Each made* call returns a
 * new instance, and every instance needs init before any other method, because init creates the
 * helper or the footer. In both the error and empty states only button1 carries the retry
 * listener.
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
import com.bm.recruit.util.MyApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class IPortraitLoadviewFactor implements ILoadViewFactory {

    @Override
    public ILoadViewFactory.ILoadMoreView madeLoadMoreView() {
        return new IPortraitLoadviewFactor.LoadMoreHelper();
    }

    @Override
    public ILoadViewFactory.ILoadView madeLoadView() {
        return new LoadViewHelper();
    }

    /**
     * 整页加载状态
     */
    private class LoadViewHelper implements ILoadViewFactory.ILoadView {
        private Context context;
        private VaryViewHelper helper;
        private View.OnClickListener onClickRefreshListener;

        /**
         * 初始化VaryViewHelper，并且把onClickRetryListener传入
         *
         * @param viewGroup             加载状态视图依附的View
         * @param onClickRetryListener 重试的点击事件
         */
        @Override
        public void init(View viewGroup, View.OnClickListener onClickRetryListener) {
            // The application context stored here is used both for string lookups in the show
            // methods and for the failure toast.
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
            // Unlike the default factory's loading screen, this one uses the load_portaiting
            // layout, with its text line found under tv_load.
            View layout = helper.inflate(R.layout.load_portaiting);
            TextView tvText = layout.findViewById(R.id.tv_load);
            tvText.setText(context.getResources().getString(R.string.loading));
            helper.showLayout(layout);
        }

        @Override
        public void tipFail(Exception e) {
            // The message is read through MyApplication.getInstance(), while the toast is built
            // with the context stored in init.
            Toast toast = Toast.makeText(context, MyApplication.getInstance().getResources().getString(R.string.networkfailure), Toast
                    .LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

        @Override
        public void showFail(Exception e) {
            View layout = helper.inflate(R.layout.load_error);
            TextView tvText = layout.findViewById(R.id.tv_load);
            tvText.setText(context.getResources().getString(R.string.networkfailure));
            Button buttonl = layout.findViewById(R.id.button1);
            buttonl.setText(context.getResources().getString(R.string.retry));
            // Taps elsewhere on the error layout have no effect; only button1 triggers a retry.
            buttonl.setOnClickListener(onClickRefreshListener);
            helper.showLayout(layout);
        }

        @Override
        public void showEmpty() {
            View layout = helper.inflate(R.layout.load_empty);
            TextView tvText = layout.findViewById(R.id.tv_load);
            tvText.setText(context.getResources().getString(R.string.nodata));
            Button button = layout.findViewById(R.id.button1);
            button.setText(context.getResources().getString(R.string.retry));
            button.setOnClickListener(onClickRefreshListener);
            helper.showLayout(layout);
        }
    }

    /**
     * 加载更多
     */
    private class LoadMoreHelper implements ILoadMoreView {
        protected TextView footView;

        /**
         * 初始化footview 并且把onClickRefreshListener传入，让其在正常的时候，能够刷新数据
         *
         * @param loader                用其add footview
         * @param onClickRefreshListener 刷新监听器
         */
        @Override
        public void init(FootViewAdder loader, View.OnClickListener onClickRefreshListener) {
            // The view that addFootView returns for layout_potaitl_list_foot must be a TextView,
            // or this cast throws ClassCastException.
            footView = (TextView) loader.addFootView(R.layout.layout_potaitl_list_foot);
            this.onClickRefreshListener = onClickRefreshListener;
            // Starts the footer in the tappable normal state with the stored refresh listener, so
            // the field must be assigned first, as on the line above.
            showNormal();
        }

        protected View.OnClickListener onClickRefreshListener;

        @Override
        public void showNormal() {
            footView.setText("点击加载更多");
            footView.setOnClickListener(onClickRefreshListener);
        }


        @Override
        public void showLoading() {
            footView.setText("正在加载中..");
            // With the listener removed, taps on the footer do nothing until showNormal or
            // showFail puts it back.
            footView.setOnClickListener(null);
        }

        @Override
        public void showFail(Exception e) {
            footView.setText("加载失败，点击重新加载");
            footView.setOnClickListener(onClickRefreshListener);
        }


        @Override
        public void showNomore() {
            // The footer stays visible, with an end-of-list text and no click action.
            footView.setText("已经加载完毕");
            footView.setOnClickListener(null);
        }

        @Override
        public void showNoview() {
        }
    }
}
