/*
 * Factory for the default load-state views. LoadViewHelper inflates loading, error and empty
 * layouts into a VaryViewHelper for a whole page, and LoadMoreHelper drives a TextView footer for
 * paged lists. Each made* call returns a new instance, so every list gets its own state holder,
 * and each instance needs init before any show call. Both are non-static inner classes, so each
 * keeps a reference to the factory that made it.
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

public class DefaultLoadViewFactory implements ILoadViewFactory {
    
    
    @Override
    public ILoadViewFactory.ILoadMoreView madeLoadMoreView() {
        return new DefaultLoadViewFactory.LoadMoreHelper();
    }
    
    @Override
    public ILoadViewFactory.ILoadView madeLoadView() {
        return new LoadViewHelper();
    }
    
    /**
     *     整页加载状态
     */
    private class LoadViewHelper implements ILoadViewFactory.ILoadView {
        /**
         * Set in init from the host view's application context and used only for the failure
         * toast.
         */
        private Context context;
        private VaryViewHelper helper;
        private View.OnClickListener onClickRefreshListener;
        
        /**
         * 初始化VaryViewHelper，并且把onClickRetryListener传入
         *
         * @param viewGroup 加载状态视图依附的View
         * @param onClickRetryListener  重试的点击事件
         */
        @Override
        public void init(View viewGroup, View.OnClickListener onClickRetryListener) {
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
            View layout = helper.inflate(R.layout.load_ing);
            TextView tvText = layout.findViewById(R.id.textView1);
            tvText.setText(Res.getString(R.string.loadings));
            helper.showLayout(layout);
        }
    
        @Override
        public void tipFail(Exception e) {
            // tipFail only shows a toast and leaves the current layout on screen, unlike showFail,
            // which swaps in the error layout.
            Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast
                    .LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    
        @Override
        public void showFail(Exception e) {
            View layout = helper.inflate(R.layout.load_error);
            TextView tvText = layout.findViewById(R.id.textView1);
            tvText.setText(Res.getString(R.string.networkfailure));
            Button buttonl = layout.findViewById(R.id.button1);
            buttonl.setText(Res.getString(R.string.re_try));
            // Only button1 gets the retry listener here, so taps elsewhere on the error layout do
            // nothing.
            buttonl.setOnClickListener(onClickRefreshListener);
            helper.showLayout(layout);
        }
        
        @Override
        public void showEmpty() {
            // The empty layout is inflated anew each time. Its own retry button is wired to the
            // same listener as the error state.
            View layout = helper.inflate(R.layout.load_empty);
            TextView tvText = layout.findViewById(R.id.tv_load);
            tvText.setText(Res.getString(R.string.no_data));
            Button button = layout.findViewById(R.id.button1);
            button.setText(Res.getString(R.string.re_try));
            button.setOnClickListener(onClickRefreshListener);
            helper.showLayout(layout);
        }
    }
    
    /**
     *    加载更多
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
            // The view that addFootView returns for layout_listview_foot must be a TextView, or
            // this cast throws ClassCastException.
            footView = (TextView) loader.addFootView(R.layout.layout_listview_foot);
            this.onClickRefreshListener = onClickRefreshListener;
            // Calling showNormal here makes a fresh footer tappable with the refresh listener from
            // the start. The field must be assigned first, as on the line above.
            showNormal();
        }
        
        protected View.OnClickListener onClickRefreshListener;
        
        @Override
        public void showNormal() {
            footView.setText(Res.getString(R.string.taouch));
            footView.setOnClickListener(onClickRefreshListener);
        }
        
        
        @Override
        public void showLoading() {
            footView.setText(Res.getString(R.string.loadings));
            // With the listener cleared, taps on the footer do nothing until showNormal or
            // showFail restores it.
            footView.setOnClickListener(null);
        }
        
        @Override
        public void showFail(Exception e) {
            footView.setText(Res.getString(R.string.load_failue));
            footView.setOnClickListener(onClickRefreshListener);
        }
        
        
        @Override
        public void showNomore() {
            // Unlike showNoview, this keeps the footer visible, with an end-of-list text and no
            // click action.
            footView.setText(Res.getString(R.string.load_bottom));
            footView.setOnClickListener(null);
        }
        
        @Override
        public void showNoview() {
            footView.setVisibility(View.GONE);
            footView.setOnClickListener(null);
        }
    }
}
