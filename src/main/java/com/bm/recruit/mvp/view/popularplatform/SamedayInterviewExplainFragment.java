/*
 * Shows a static screen explaining same-day interviews, with a title and a close button.
 * onCreateView inflates the layout and binds the views through ButterKnife. onLazyInitView then
 * fills in the title. A close click leaves the screen through the host activity's back handling.
 * The views are unbound in onDestroyView, so the bound fields are only usable between those two
 * callbacks.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;

/**
 * 当天面试说明
 */

public class SamedayInterviewExplainFragment extends BaseFragment {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;

    /**
     * Takes no arguments, because the screen's content comes entirely from its layout.
     */
    public static SamedayInterviewExplainFragment newInstance() {
        SamedayInterviewExplainFragment fragment = new SamedayInterviewExplainFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sameday_interview_explain, container, false);
        // Binding must happen here, because onLazyInitView writes to mTvTitle and needs the field
        // already set.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        mTvTitle.setText("当天面试说明");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment no longer holds the destroyed view tree.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        // The binder routes only the close frame here, so its id is the one case handled.
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }
}
