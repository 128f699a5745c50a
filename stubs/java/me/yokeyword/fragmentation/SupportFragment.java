// Stand-in for Fragmentation: a support Fragment that starts and pops fragments in its container and
// tells when it first shows (onLazyInitView) and each time it shows or hides.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    public static final int RESULT_CANCELED = 0, RESULT_OK = -1;
    protected SupportActivity _mActivity;
    private boolean mSupportVisible, mInitialized, mVisibleOnPause, mOnBackStack, mFirstPosted;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = (SupportActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (shouldShow()) dispatchSupportVisible(true);
        // This stub posts onEnterAnimationEnd to the next main-looper turn, while Fragmentation
        // calls it once the enter transition animation has finished.
        _mActivity.enqueueAction(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) onEnterAnimationEnd(mSavedInstanceState);
            }
        });
    }

    private boolean shouldShow() {
        Fragment parent = getParentFragment();
        boolean parentShown = !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
        return isAdded() && !isHidden() && getUserVisibleHint() && parentShown;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVisibleOnPause && !mSupportVisible) dispatchSupportVisible(true);
        mVisibleOnPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mVisibleOnPause = mSupportVisible;
        if (mSupportVisible) dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == mSupportVisible && (hidden || shouldShow())) dispatchSupportVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser != mSupportVisible && (!isVisibleToUser || shouldShow())) {
            dispatchSupportVisible(isVisibleToUser);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible && !mInitialized) {
            // The first show runs after the transaction that made the fragment visible has finished.
            if (!mFirstPosted) {
                mFirstPosted = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mFirstPosted = false;
                        if (!mInitialized && !mSupportVisible && shouldShow()) {
                            mInitialized = true;
                            onLazyInitView(mSavedInstanceState);
                            dispatchSupportVisible(true);
                        }
                    }
                });
            }
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Object f : getChildFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) {
                SupportFragment child = (SupportFragment) f;
                if (visible ? child.shouldShow() && !child.mSupportVisible : child.mSupportVisible) child.dispatchSupportVisible(visible);
            }
        }
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    // The hook for a result handed back by a fragment started for one; no caller starts one here.
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    // The deepest shown child handles the press first; a child back stack pops next.
    boolean dispatchBackPressed() {
        FragmentManager children = getChildFragmentManager();
        SupportFragment top = SupportActivity.getTopFragment(children);
        if (top != null && top.dispatchBackPressed()) return true;
        if (onBackPressedSupport()) return true;
        if (children.getBackStackEntryCount() > 0) {
            children.popBackStack();
            return true;
        }
        return false;
    }

    private FragmentTransaction transaction(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = _mActivity == null ? null : _mActivity.getFragmentAnimator();
        if (animator != null && animator.getEnter() != 0) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        return ft;
    }

    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        toFragment.mOnBackStack = true;
        transaction(getFragmentManager()).add(getId(), toFragment, tag).hide(this).addToBackStack(tag).commitAllowingStateLoss();
    }

    // Replaces this fragment by the new one: back then leads to the fragment below this one.
    public void startWithPop(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        int containerId = getId();
        if (mOnBackStack) {
            fm.popBackStackImmediate();
            SupportFragment below = SupportActivity.getTopFragment(fm);
            if (below != null && below.getId() == containerId) {
                below.start(toFragment);
                return;
            }
        } else {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        fm.beginTransaction().add(containerId, toFragment, toFragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) ft.hide(toFragments[i]);
        }
        ft.commitAllowingStateLoss();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        getChildFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void enqueueAction(Runnable runnable) {
        _mActivity.enqueueAction(runnable);
    }

    protected void hideSoftInput() {
        View view = getView() != null ? getView() : _mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
