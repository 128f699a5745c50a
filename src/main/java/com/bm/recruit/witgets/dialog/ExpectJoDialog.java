/*
 * A bottom sheet where the user picks expected jobs as tags in a TagFlowLayout, with at most five
 * selected. onCreateData finds the flow layout, setData then builds the StringTagAdapter from the
 * full tag list and the preselected tags, and setOnSubscribeListener attaches to that adapter.
 * These three must run in that order. Taps on ok_expect_tv and cancle_schedule go to
 * onDialogClickListener by view id.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class ExpectJoDialog<D extends EmploTipSaveDialog> extends BaseDialog<D> {

    Context mContext;
    private TagFlowLayout flow_layout;
    private List<String> mSelectTag;
    private StringTagAdapter mAdapter;
    private String mLabel;
    private ArrayList<String> mlist;
    ArrayList<String> defaultList;

    public ExpectJoDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1f);
        setGravity(Gravity.BOTTOM);
       mContext=context;
    }

    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }

    /**
     * mlist holds the tags that start selected and defaultList holds every tag shown. The adapter
     * gets a new mSelectTag list rather than the caller's mlist, and a null mlist simply means
     * nothing starts selected. The flow layout is set to mode 0 with setMaxSelection(5), and the
     * adapter is limited to four lines with setLineNum(4).
     */
    public void setData(ArrayList<String> mlist, ArrayList<String> defaultList) {
        mSelectTag = new ArrayList<>();

        this.defaultList=defaultList;

        if (mlist != null) {
            mSelectTag.addAll(mlist);
        }
        flow_layout.setMode(0);
        flow_layout.setMaxSelection(5);

        mAdapter = new StringTagAdapter(mContext, defaultList, mSelectTag,101);
        mAdapter.setLineNum(4);
        flow_layout.setAdapter(mAdapter);

    }

    /**
     * mAdapter is only created in setData, so call this afterwards. Calling setData again builds a
     * new adapter, which does not carry this listener.
     */
    public void setOnSubscribeListener(OnFlexboxSubscribeListener<String> listener) {
        mAdapter.setOnSubscribeListener(listener);
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }


    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.ok_expect_tv, R.id.cancle_schedule);

        flow_layout = (TagFlowLayout) findViewById(R.id.flow_layout);


    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_expect_job_bottom;
    }


}
