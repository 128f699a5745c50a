/*
 * Load-more footer built from the foot_find_load layout, pairing a text line with an image. The
 * image shows an animated loading picture while loading and a static picture once the list is
 * exhausted, and the end-of-list text is the title passed to the constructor. init looks up both
 * child views and must run before any show method. After that, each state sets visibility, text
 * and whether tapping the footer reloads.
 */
package com.bm.recruit.mvp.imp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;

public class FindLoadMoreView implements ILoadViewFactory.ILoadMoreView {

    protected View footView;

    protected TextView tv_content;
    protected ImageView img_load_sucess;

    /**
     * 初始化footview 并且把onClickRefreshListener传入，让其在正常的时候，能够刷新数据
     *
     * @param loadMoreAdder                用其add footview
     * @param onClickRefreshListener 刷新监听器
     */
    @Override
    public void init(ILoadViewFactory.FootViewAdder loadMoreAdder, View.OnClickListener onClickRefreshListener) {
        footView = loadMoreAdder.addFootView(R.layout.foot_find_load);
        tv_content = footView.findViewById(R.id.tv_load);
        img_load_sucess = footView.findViewById(R.id.img_load_sucess);
        this.onClickRefreshListener = onClickRefreshListener;
        showNormal();
    }

    protected View.OnClickListener onClickRefreshListener;
    /**
     * Caller-supplied text that showNomore shows in place of a string resource.
     */
    private String NomoreTitle;

    public FindLoadMoreView(String title) {
        NomoreTitle = title;

    }

    @Override
    public void showNormal() {
        tv_content.setVisibility(View.VISIBLE);
        // Hides whatever picture an earlier loading or end state left in the image view.
        img_load_sucess.setVisibility(View.GONE);
        tv_content.setText(Res.getString(R.string.taouch));
        footView.setOnClickListener(onClickRefreshListener);
    }


    @Override
    public void showLoading() {
        tv_content.setVisibility(View.VISIBLE);
        img_load_sucess.setVisibility(View.VISIBLE);
        Glide.with(MyApplication.getContext()).load(R.mipmap.icon_load_gif).into(img_load_sucess);
        tv_content.setText(Res.getString(R.string.loadings));
        footView.setOnClickListener(null);
    }

    @Override
    public void showFail(Exception e) {
        tv_content.setVisibility(View.VISIBLE);
        // The image is made visible without being reloaded, so it still shows whichever loading or
        // end picture was last put into it.
        img_load_sucess.setVisibility(View.VISIBLE);
        tv_content.setText(Res.getString(R.string.load_failue));
        footView.setOnClickListener(onClickRefreshListener);
    }


    @Override
    public void showNomore() {
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(NomoreTitle);
        img_load_sucess.setVisibility(View.VISIBLE);
        // Setting a resource here replaces the animation that Glide loaded in showLoading with a
        // static picture.
        img_load_sucess.setImageResource(R.mipmap.bg_load_sucess);
        footView.setOnClickListener(null);
    }

    @Override
    public void showNoview() {
    }
}
