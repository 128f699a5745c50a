package com.bm.recruit.mvp.viewhandler;

import android.view.View;

import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.MVCHelper;

/*
  View 事件处理器
 */
public interface ViewHandler {
    /**
     * @param contentView    内容View
     * @param adapter        IDataAdapter
     * @param loadMoreView   加载更多View
     * @param onReloadListener 重新加载监听器
     * @return 返回是否已经添加了加载更多view
     */
    boolean handleSetAdapter(View contentView, IDataAdapter<?> adapter, ILoadViewFactory.ILoadMoreView loadMoreView, View.OnClickListener onReloadListener);

    /**
     *  @param contentView 内容View
     * @param l 滚动到底部监听器
     */
    void setOnScrollBottomListener(View contentView, MVCHelper.OnScrollBottomListener l);
}
