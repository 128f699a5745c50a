/*
 * Whole-page load-state view with a Glide-animated loading picture and an empty screen that shows
 * caller-supplied text. A constructor flag shows or hides the empty screen's retry button. Each
 * show method inflates a fresh layout and passes it to a VaryViewHelper that init builds around
 * the host view, so init must run first. In both the error and empty states the whole layout
 * carries the retry listener, not just the button.
 */
package com.bm.recruit.mvp.imp;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.recruit.R;
import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.view.vary.VaryViewHelper;
import com.bm.recruit.util.MyApplication;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FindLoadView implements ILoadViewFactory.ILoadView {
    private Context context;
    private VaryViewHelper helper;
    private View.OnClickListener onClickRefreshListener;
    private String content;

    /**
     * When false, showEmpty hides the retry button with GONE, leaving only the tappable layout.
     */
    private boolean isShow ;

    public FindLoadView(String content, boolean isShow) {
        this.content = content;
        this.isShow = isShow;
    }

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
    public void showLoading() {
        // No text is set here; the loading screen is only the picture that Glide loads into
        // img_load_sucess.
        View layout = helper.inflate(R.layout.load_portaiting);
        ImageView img_load_sucess = layout.findViewById(R.id.img_load_sucess);
        Glide.with(MyApplication.getContext()).load(R.mipmap.icon_load_gif).into(img_load_sucess);
        helper.showLayout(layout);
    }

    @Override
    public void tipFail(Exception e) {
        // The message string comes from MyApplication's context, while the toast itself uses the
        // application context stored in init.
        Toast toast = Toast.makeText(context, MyApplication.getContext().getResources().getString(R.string.networkfailure), Toast
                .LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void showFail(Exception e) {
        View layout = helper.inflate(R.layout.load_error);
        TextView tvText = layout.findViewById(R.id.textView1);
        tvText.setText(context.getResources().getString(R.string.retry1));
        Button buttonl = layout.findViewById(R.id.button1);
        buttonl.setText(context.getResources().getString(R.string.retry));
        layout.setOnClickListener(onClickRefreshListener);
        helper.showLayout(layout);
    }

    @Override
    public void showEmpty() {
        View layout = helper.inflate(R.layout.load_emptyview);
        TextView tvText = layout.findViewById(R.id.tv_load);
        tvText.setText(content);
        Button button = layout.findViewById(R.id.button1);
        // isShow only decides visibility; the button text and the layout listener are set either
        // way.
        if (isShow) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);

        }


        button.setText(context.getResources().getString(R.string.retry));
        layout.setOnClickListener(onClickRefreshListener);
        helper.showLayout(layout);
    }

    @Override
    public void restore() {
        helper.restoreView();
    }
}
