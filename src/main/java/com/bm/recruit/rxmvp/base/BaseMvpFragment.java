package com.bm.recruit.rxmvp.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.mvp.base.fragmentation.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * Fragment with a layout, ButterKnife bindings, EventBus subscriptions and a presenter, all
 * released when its view goes.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {

    protected P mPresenter;
    protected Context mContext;

    protected abstract int getLayoutId();

    protected P getPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Holds the host activity from view creation on. It is never cleared here.
        mContext = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The presenter lives with the view. onDestroyView drops it, so a view rebuilt from the
        // back stack gets a new one.
        mPresenter = getPresenter();
        // Registered per view and unregistered in onDestroyView, so returning from the back stack
        // registers again.
        register(this);
        return view;
    }

    /** Also for a screen whose onCreateView doesn't call this one's. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            // Nulling it lets onViewCreated build a fresh presenter when the view comes back.
            mPresenter = null;
        }
    }

    @Override
    public void showToast(String msg) {
        // A null or empty msg shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil(msg);
        }
    }

    /** Subscribes the screen's @Subscribe methods; a screen without any has nothing to register. */
    static void register(Object subscriber) {
        // EventBus throws on a second register of the same subscriber, so an already registered
        // one is skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                // A class without @Subscribe methods makes EventBus throw EventBusException, which
                // is caught below.
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException noSubscriberMethods) {
                // nothing to subscribe
            }
        }
    }
}
