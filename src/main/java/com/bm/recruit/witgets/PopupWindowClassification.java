/*
 * Wraps a caller-supplied content view in a PopupWindow and wires click listeners on views found
 * in it by ID. The constructor looks the views up at once, so contentView must contain
 * ll_category, ll_sort, ll_filter, view_mask_bg, lin_left and ll_content_list_view with the cast
 * types; otherwise initView throws a NullPointerException or ClassCastException. showPop creates
 * the window on its first call, wrap-content wide and full height, and shows it as a drop-down
 * under anchorView; clicks on the left strip, the mask and the list container are routed to
 * hide().
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bm.recruit.R;

/**
 * 说明：选择分类
 */

public class PopupWindowClassification implements View.OnClickListener
{

    /*弹出窗口对象*/
    private PopupWindow popupWindow;

    /*保存点击显示在屏幕上位置设置的View对象*/
    private View anchorView;

    /*当前上下文对象*/
    private Context context;

    /*自定义View弹窗窗口中的对象*/
    private View contentView;//自定义窗口的View对象

    //holder
    private LinearLayout llHeadLayout;//彈窗頂部的那些控件外層的整體布局
    private LinearLayout llCategory;//彈窗頂部的主要分類
    private RelativeLayout llSort;//彈窗頂部的綜合排序
    private LinearLayout llFilter;//彈窗頂部的篩選
    private LinearLayout llContentListView;
    private ListView lvLeft;
    private ListView lvRight;
    private View viewMaskBg;//彈窗外部遮罩層
    private LinearLayout mLInLeft;

    /**
     * Fields are assigned before initView because initView reads contentView.
     */
    public PopupWindowClassification(View contentView, Context context, View anchorView)
    {
        this.contentView = contentView;
        this.anchorView = anchorView;
        this.context = context;
        initView();
    }

    public void showPop() {

        // The window is built lazily, so contentView is attached to a PopupWindow only once
        // showPop runs.
        if (popupWindow == null) {
            /*创建窗口对象*/
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.showAsDropDown(anchorView);
        } else {
            if (popupWindow.isShowing()) {

            }
        }

    }

    /**
     * 初始化，绑定ID，添加监听事件等等
     */
    private void initView() {
        //titlebar
        llCategory = (LinearLayout) contentView.findViewById(R.id.ll_category);
        llSort = (RelativeLayout) contentView.findViewById(R.id.ll_sort);
        llFilter = (LinearLayout) contentView.findViewById(R.id.ll_filter);
        viewMaskBg = contentView.findViewById(R.id.view_mask_bg);
        mLInLeft= (LinearLayout)contentView.findViewById(R.id.lin_left);
        llContentListView = (LinearLayout) contentView.findViewById(R.id.ll_content_list_view);


        // The three header sections share this object's onClick.
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);

        //点击外部mask区域关闭
        viewMaskBg.setOnClickListener(this);
        mLInLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // setOnClickListener replaces the listener set a few lines above, so this anonymous one is
        // what the mask uses.
        viewMaskBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        llContentListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

    }

    private void hide() {

    }


    @Override
    public void onClick(View v) {

    }
}
