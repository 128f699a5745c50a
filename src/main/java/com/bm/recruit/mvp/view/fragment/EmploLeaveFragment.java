/*
 * Gives the base fragment its layout id for inflating. newInstance returns an instance with an
 * empty arguments bundle.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;

public class EmploLeaveFragment extends BaseMvpFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.emplo_leave_fragment;
    }

    /**
     * Neither parameter is put into the bundle.
     */
    public static EmploLeaveFragment newInstance(String text, boolean showLb) {
        Bundle bundle = new Bundle();
        EmploLeaveFragment homeFragment = new EmploLeaveFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

}
