/*
 * Backs FilterView's sort and kind lists. Each row is a TextView built in code that shows an
 * entry's key. The row whose key equals the selected entry's key gets the accent colour. Selection
 * is matched by key, not by object, so entries sharing a key light up together.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;

import java.util.List;

/**
 * One-column list of filter entries, showing each entry's key; the selected entry is highlighted.
 */
public class FilterOneHomeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<FilterEntity> mList;
    private FilterEntity mSelectedEntity;

    public FilterOneHomeAdapter(Context context, List<FilterEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectedEntity(FilterEntity entity) {
        mSelectedEntity = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FilterEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their padding and layout params; only new rows are set up.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // Padding is 12dp. At density 2 that is 24px on top, right and bottom, and 32px on the
            // left (24 * 4 / 3).
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(pad * 4 / 3, pad, pad, pad);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FilterEntity entity = getItem(position);
        tv.setText(entity.getKey());
        // TextUtils.equals counts two null keys as equal, so a selected entry with a null key
        // highlights every null-key row.
        boolean selected = mSelectedEntity != null && TextUtils.equals(mSelectedEntity.getKey(), entity.getKey());
        tv.setTextColor(Color.parseColor(selected ? "#26C4B6" : "#333333"));
        return tv;
    }
}
