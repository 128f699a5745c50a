/*
 * Shows a message screen built from two string arguments: when content is non-empty it is
 * displayed together with a resubmit button, otherwise msg is shown as a toast. The resubmit
 * button opens the platform activity with a type code and then closes this screen, while the close
 * area only closes it. Both clicks share one handler that is guarded against double taps.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ToastUtilMsg;

public class BlankFragment extends BaseMvpFragment {


    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_resumit)
    TextView tv_resumit;

    /**
     * Stores msg and content in the arguments bundle, which onLazyInitView reads later; either of
     * them may be null.
     */
    public static BlankFragment newInstance(String msg,String content) {
        BlankFragment fragment = new BlankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The button starts hidden and becomes visible only when content is present, so with empty
        // content the screen offers no resubmit action.
        tv_resumit.setVisibility(View.GONE);
        if (getArguments() != null){
            String msg = getArguments().getString("msg");
            String content = getArguments().getString("content");
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
                tv_resumit.setVisibility(View.VISIBLE);
            } else {
                ToastUtilMsg.showToast(_mActivity, msg);
            }
        }

    }

    @OnClick({R.id.fl_close, R.id.tv_resumit})
    public void onViewClicked(View view) {
        // Returns early when a click comes too soon after the previous one, so a double tap cannot
        // open the platform activity twice.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_resumit:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 78);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                _mActivity.onBackPressed();
                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }
}
