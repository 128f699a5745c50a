/*
 * Shows a list of strings as rows of the province_child layout, one row per entry. getView
 * inflates a row only when no recycled view is offered and stores its TextView in a proHolder kept
 * as the view's tag. On reuse it reads the holder back, so findViewById runs once per row view.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.recruit.R;

import java.util.List;

public class Province_AdApter extends BaseAdapter {

	List<String> list;
	Context context;

	public Province_AdApter(List<String> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes whenever entries before it are
		// added or removed.
		return position;
	}

	public static class proHolder {
		TextView child;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		proHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.province_child, null);
			holder = new proHolder();
			holder.child = (TextView) convertView.findViewById(R.id.child);
			convertView.setTag(holder);
		} else {
			holder = (proHolder) convertView.getTag();
		}
		// The text is set on every call, recycled or not, so a reused row never shows its previous
		// entry.
		holder.child.setText(list.get(position));
		return convertView;
	}

}
