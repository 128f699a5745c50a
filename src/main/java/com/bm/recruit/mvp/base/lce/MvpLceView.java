package com.bm.recruit.mvp.base.lce;

import com.bm.recruit.mvp.base.MvpView;

/**
 * 用于监视/处理加载、变化和错误的显示的简单接口。定义一个泛型参数 &lt;M&gt;, <br>
 * 它的数据通过调用 {@link #setData(Object)} 传递回视图
 */
public interface MvpLceView<M> extends MvpView{

    /**
     * 内容视图从加载状态转换成内容视图时候的回调
     */
    void showContent();

    /**
     * 在内容被加载时候的回调
     * @param pullToRefresh 这是不是一个"pull-to-refresh"下拉刷新加载
     */
    void showLoading(boolean pullToRefresh);

    /**
     * 加载内容时候发生错误的回调
     * @param e              导致错误的异常 
     * @param pullToRefresh  这是否是一个"pull-to-refresh"加载中的错误
     */
    void showError(String errorMsg, Throwable e, boolean pullToRefresh);

    /**
     * 在重新加载一些数据时候调用
     */
    void loadData(boolean pullToRefresh);

    /**
     * 设置要显示的数据
     * @param data 数据。如果您的ContentView是一个listadapter那么它可以是一个列表
     */
    void setData(M data);

    /**
     * 在设置数据后，用于刷新内容视图
     * @param data 已经被修改过的数据
     */
    void setDatas(Object data);  

    /**
     * 用于显示错误，警告或给用户提供帮助
     * @param content 显示给用户的内容
     */
    void showTip(String content);

}
