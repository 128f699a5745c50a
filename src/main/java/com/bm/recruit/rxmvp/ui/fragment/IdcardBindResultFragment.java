/*
 * Shows the 绑定结果 screen. When it closes, it can notify other screens through EventBus, depending
 * on the origin type it was opened with. onLazyInitView reads that type from the arguments into
 * mType. onViewClicked maps mType to an event, may open another screen for type 21, and then goes
 * back.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述：身份证绑定结果
 */
public class IdcardBindResultFragment extends BaseMvpFragment {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Argument key under which callers pass the origin type that onLazyInitView reads.
     */
    public static final String FROME_TYPE = "from_type";
    /**
     * Stays -1 when there are no arguments or the key is missing. -1 matches no branch, so closing
     * then only goes back.
     */
    private int mType = -1; //来自的类型

    public static IdcardBindResultFragment newInstance(Bundle args) {
        IdcardBindResultFragment idcardBindResultFragment = new IdcardBindResultFragment();
        idcardBindResultFragment.setArguments(args);
        return idcardBindResultFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idcardbind_result;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("绑定结果");
        if (getArguments() != null) {
            mType = getArguments().getInt(FROME_TYPE, -1);
        }
    }

    /**
     * Close and Finish act the same, except that for type 21 Finish also opens
     * PlatformForFragmentActivity with type 109. Type 5 posts UserSaveStatus; types 8, 16, 17, 18
     * and 21 post RefreshUrl with their own codes; all other types post nothing. A tap rejected as
     * a fast double click does nothing at all, not even the back press.
     */
    @OnClick({R.id.fl_close, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
            case R.id.tv_finish:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (mType == 5) {
                        EventBus.getDefault().post(new UserSaveStatus());
                    } else if (mType == 8) {
                        EventBus.getDefault().post(new RefreshUrl(90000000));
                    } else if (mType == 16) {
                        EventBus.getDefault().post(new RefreshUrl(90000002));
                    } else if (mType == 17) {
                        EventBus.getDefault().post(new RefreshUrl(30000000));
                    } else if (mType == 18) {
                        EventBus.getDefault().post(new RefreshUrl(30000001));
                    } else if (mType == 2) {
                    } else if (mType == 4) {
                    } else if (mType == 6) {
                    } else if (mType == 19) {
                    } else if (mType == 21) {
                        EventBus.getDefault().post(new RefreshUrl(700001));
                        if (view.getId()==R.id.tv_finish){
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("type", 109);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                        }
                    }
                    // Runs for every tap that passes the double-click check, after any event has
                    // been posted or screen opened.
                    _mActivity.onBackPressed();
                }
                break;

        }
    }
}
