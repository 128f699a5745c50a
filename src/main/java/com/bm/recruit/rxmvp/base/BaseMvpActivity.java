/*
 * Base for activities that inflate getLayoutId, bind views, join EventBus and keep an optional
 * presenter, undoing each step in onDestroy.
 */
package com.bm.recruit.rxmvp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity with a layout, ButterKnife bindings, EventBus subscriptions and a presenter, all
 * released when it is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends SupportActivity implements IView {

    protected P mPresenter;

    protected abstract int getLayoutId();

    protected P getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up the views it injects.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // getPresenter returns null unless overridden, and onDestroy then skips detaching.
        mPresenter = getPresenter();
        // BaseMvpFragment's helper skips an already registered screen and ignores the EventBus
        // error for a class with no subscriber methods.
        BaseMvpFragment.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // detachView clears the presenter's view and disposes its pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
