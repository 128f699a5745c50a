/*
 * Shows a string array as rows of adapter_report_content, one row per element; the array is held,
 * not copied. getView creates a row and its viewHolder only when no recycled view is given and
 * stores the holder as the view's tag. On reuse it reads the holder back to set the text.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.recruit.R;

public class ReportContentAdapter extends BaseAdapter {
	private Context context;
	private String[] mlist;

	public ReportContentAdapter(Context context, String[] list) {
		this.context = context;
		mlist = list;
	}

	@Override
	public int getCount() {
		return mlist.length;
	}

	@Override
	public Object getItem(int position) {
		return mlist[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder vh;
		if (convertView == null) {
			vh = new viewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_report_content, null);
			vh.tv_report = (TextView) convertView.findViewById(R.id.tv_report);
			convertView.setTag(vh);
		} else {
			vh = (viewHolder) convertView.getTag();
		}
		vh.tv_report.setText(mlist[position]);
		return convertView;
	}

	public class viewHolder {
		TextView tv_report;
	}
}
