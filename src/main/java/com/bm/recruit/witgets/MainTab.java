/*
 * Enumerates the four bottom tabs in order. Each constant bundles an index, a label string
 * resource, normal and selected icon resources, a fragment class and one fragment instance. Enum
 * constants are singletons, so each fragment is built once, when the enum is first used, and
 * getFragment returns that same object on every call.
 */
package com.bm.recruit.witgets;

import android.support.v4.app.Fragment;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.fragment.HomeGroupFragment;
import com.bm.recruit.mvp.view.fragment.HomeMessageFragment;

public enum MainTab {
    WECHAT(0 , R.string.home_group ,R.mipmap.tab_cirlce_normal, R.mipmap.tab_circle_pressd, HomeGroupFragment.class,new HomeGroupFragment()),
    ADDRESSBOOK(1 , R.string.home_find ,R.mipmap.tab_find_mormal, R.mipmap.tab_find_pressd, HomeGroupFragment.class,new HomeGroupFragment()),
    MOMENT(2 , R.string.home_message , R.mipmap.tab_message_normal, R.mipmap.tab_message_pressd, HomeMessageFragment.class,new HomeMessageFragment()),
    ME(3 , R.string.home_me , R.mipmap.tab_me_normal, R.mipmap.tab_me_pressd, HomeGroupFragment.class,new HomeGroupFragment());

    /**
     * Matches ordinal() for the declared values, but setIdx can change it.
     */
    private int idx;
    private int resName;
    private int resIconOfNormal;
    private int resIconOfSelected;
    private Class<?> clz;
    private Fragment fragment;
    private MainTab(int idx, int resName, int iconOfNormal, int iconOfSelected, Class<?> clz,Fragment fragment) {
        this.idx = idx;
        this.resName = resName;
        this.resIconOfNormal = iconOfNormal;
        this.resIconOfSelected = iconOfSelected;
        this.clz = clz;
        this.fragment = fragment;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * The setters change the enum constant itself, so any change is seen by every other user of
     * that constant for the rest of the process.
     */
    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getResName() {
        return resName;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public int getResIconOfNormal() {
        return resIconOfNormal;
    }

    public void setResIconOfNormal(int resIconOfNormal) {
        this.resIconOfNormal = resIconOfNormal;
    }

    public int getResIconOfSelected() {
        return resIconOfSelected;
    }

    public void setResIconOfSelected(int resIconOfSelected) {
        this.resIconOfSelected = resIconOfSelected;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
