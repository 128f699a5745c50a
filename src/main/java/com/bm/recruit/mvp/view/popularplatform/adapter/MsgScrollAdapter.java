/*
 * Supplies notice rows to an AutoScrollLinearLayout. setData replaces the list and calls
 * setupAdapter on that layout. getCount, getItem, getView and setItem give a caller the count, the
 * items, fresh rows and a way to fill each row with a notice's tag and message.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.MsgScrollNotice;
import com.bm.recruit.witgets.AutoScrollLinearLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MsgScrollAdapter{
    private final LayoutInflater mInflater;
    public Context mContext;
    public List<MsgScrollNotice> mData;
    private AutoScrollLinearLayout autoScrollLinearLayout;
    public MsgScrollAdapter(Context context, AutoScrollLinearLayout autoScrollLinearLayout) {
        this.mContext = context;
        this.mData = new ArrayList<MsgScrollNotice>();
        mInflater = LayoutInflater.from(mContext);
        this.autoScrollLinearLayout = autoScrollLinearLayout;
    }

    public void setData(List<MsgScrollNotice> data) {
        // A null list clears the current list instead of storing null. A non-null list is kept by
        // reference, so later changes to it are seen by getCount and getItem.
        if (null == data) {
            this.mData.clear();
        } else {
            this.mData = data;
        }
        this.autoScrollLinearLayout.setupAdapter();
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public MsgScrollNotice getItem(int position) {
        return mData.get(position);
    }

    public View getView() {

        // Inflated with a null parent, so each call returns a new detached row, and layout params
        // from the XML root are not applied.
        View converView = mInflater.inflate(R.layout.item_scroll_meg_linearlayout, null);
        return converView;
    }

    public void setItem(View convertView, MsgScrollNotice data) {
        TextView tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
        TextView tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
        tvTag.setText(data.getTag());
        tvMsg.setText(data.getMsg());
        // The click listener only reports the tap through VdsAgent and performs no other action.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }
}
