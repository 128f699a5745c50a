/*
 * Drives a single TextView footer through the load-more states. init adds the footer through the
 * FootViewAdder and starts it in the normal state. Each show method then sets the footer text and
 * whether a tap re-triggers loading. init must run first, because every other method uses
 * footView.
 */
package com.bm.recruit.mvp.imp;

import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.util.Res;

public class BasicLoadMoreView implements ILoadViewFactory.ILoadMoreView {
    
    protected TextView footView;
    
    /**
     * 初始化footview 并且把onClickRefreshListener传入，让其在正常的时候，能够刷新数据
     *
     * @param loader                用其add footview
     * @param onClickRefreshListener 刷新监听器
     */
    @Override
    public void init(ILoadViewFactory.FootViewAdder loader, View.OnClickListener onClickRefreshListener) {
        // The view that addFootView returns for layout_listview_foot must be a TextView, or this
        // cast throws ClassCastException.
        footView = (TextView) loader.addFootView(R.layout.layout_listview_foot);
        this.onClickRefreshListener = onClickRefreshListener;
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
        footView.setOnClickListener(null);
    }
    
    @Override
    public void showFail(Exception e) {
        footView.setText(Res.getString(R.string.load_failue));
        footView.setOnClickListener(onClickRefreshListener);
    }
    
    
    @Override
    public void showNomore() {
        // The footer stays visible but blank and does nothing when tapped. Only showNoview hides
        // it, and none of the other states resets its visibility.
        footView.setText("");
        footView.setOnClickListener(null);
    }
    
    @Override
    public void showNoview() {
        footView.setVisibility(View.GONE);
        footView.setOnClickListener(null);
    }
}
