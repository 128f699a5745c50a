package com.bm.recruit.mvp.view.vary;

import android.content.Context;
import android.view.View;

/**
 * <p>描述：变换辅助类接口(用来设置不同类型布局的View，对应多种存在形式下的布局)</p>
 */
public interface IVaryViewHelper {

    /**
     * Context belonging to the varied view. showLayout swaps in another layout, and restoreView
     * brings back the view from getView().
     */
    Context getContext();

    /**
     * 返回需要变化的view
     *
     * @return view
     */
    View getView();

    /**
     * 调用 view的inflate
     *
     * @param layoutId layoutId
     * @return view
     */
    View inflate(int layoutId);

    /**
     * 显示布局
     *
     * @param layoutId 布局文件的Id
     */
    void showLayout(int layoutId);

    /**
     * 显示布局
     *
     * @param view view
     */
    void showLayout(View view);

    /**
     * 用户恢复View
     */
    void restoreView();

    /**
     * 当前显示的布局
     *
     * @return view
     */
    View getCurrentLayout();
}
