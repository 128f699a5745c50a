/*
 * Fills a ListView of cities grouped by first letter, and it shows a letter header only above the
 * first city of each letter. The SectionIndexer methods locate those group starts. A city's
 * section is the char code of its first letter, and the matching position is the first index whose
 * first letter has that code. Tapping a row stores the chosen city's codes and name in shared
 * preferences. It then returns the name to the hosting activity as its result and finishes that
 * activity.
 */
package com.bm.recruit.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.view.fragment.HomeALexLazzyFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
	private Context mContext;
	/**
	 * Backing list that updateListView clears and refills in place, so the caller's list object is
	 * changed too.
	 */
	private List<CityId> list;
	private Activity activity;
	public CityListAdapter(Context mContext, List<CityId> list,Activity activity) {
		super();
		this.mContext = mContext;
		this.list = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		final CityId citylist = list.get(position);
		// A recycled row reuses the holder stored in its tag, and only a new row inflates the
		// layout and looks up its views.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_list_item, null);
			
			holder.cityLetter = (TextView) convertView.findViewById(R.id.city_letter);
			holder.cityName = (TextView) convertView.findViewById(R.id.city_name);
			holder.relative=(RelativeLayout)convertView.findViewById(R.id.relative);
			holder.city_id = (TextView) convertView.findViewById(R.id.city_id);
			holder.city_all_title = (LinearLayout) convertView.findViewById(R.id.city_all_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	
		
		int section = getSectionForPosition(position);

		// A header shows only when this row is the first one with its letter. For example, for
		// cities "Anshan, Beijing, Baoding" Beijing gets the "B" header and Baoding does not.
		if (position == getPositionForSection(section)) {
			holder.city_all_title.setVisibility(View.VISIBLE);
			holder.cityLetter.setVisibility(View.VISIBLE);
			holder.city_id.setVisibility(View.VISIBLE);
			holder.cityLetter.setText(citylist.getFirstLetter());
			holder.city_id.setText(Html.fromHtml("<font color='#999999'>"+"(以"+citylist.getFirstLetter()+"开头的城市名称)"+"</font>"));
		} else {
			holder.city_all_title.setVisibility(View.GONE);
			holder.cityLetter.setVisibility(View.GONE);
			holder.city_id.setVisibility(View.GONE);
		}
		// Shows the name up to the first '&', so "A&B" displays as "A".
		holder.cityName.setText(list.get(position).getCityName().split("\\&")[0]);
		holder.relative.setOnClickListener(new View.OnClickListener() {
			
	

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		Intent intent = new Intent(activity,HomeALexLazzyFragment.class);
		// The result extra carries the name cut at '&', while the cityName preference below keeps
		// the full name.
		intent.putExtra("cityName", list.get(position).getCityName().split("\\&")[0]);

		// The tapped entry always matches itself. So the last entry with the same full name sets
		// both citycode and cityCodeSecond, using its id or "1" when that id is empty.
		for(int i = 0;i<list.size();i++){

			//苏州使用固定城市码2
			if(list.get(position).getCityName().equals("苏州")){
				AbSharedUtil.putString(activity, "citycode", "2");
				AbSharedUtil.putString(activity, "cityCodeSecond", "2");
			}

			if(list.get(i).getCityName().equals(list.get(position).getCityName())){
                if (!TextUtils.isEmpty(list.get(i).getId())) {
					AbSharedUtil.putString(activity, "citycode", list.get(i).getId()+"");
					AbSharedUtil.putString(activity, "cityCodeSecond", list.get(i).getId()+"");
                }else {
					AbSharedUtil.putString(activity, "citycode", "1");
					AbSharedUtil.putString(activity, "cityCodeSecond", "1");
                }
			}
		}
		//城市名字保存下来
		AbSharedUtil.putString(mContext,"cityName", list.get(position).getCityName());
		// Returns RESULT_OK with the cityName extra to whatever started this activity, then closes
		// it.
		activity.setResult(activity.RESULT_OK, intent);
		activity.finish();

	}
});
return convertView;
	
}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 * @param list
	 */
	public void updateListView(List<CityId> list) {
		// Clears first and then copies, so the adapter shows exactly the entries in the new list.
		this.list.clear();
		this.list.addAll(list);
		this.notifyDataSetChanged();

	}

	static final class ViewHolder {
		TextView cityLetter;
		TextView cityName;
		TextView city_id;
		RelativeLayout relative;
		LinearLayout city_all_title;
	}



	/**
	 * Joins every line of the asset with no separators, so line breaks are lost. On any exception
	 * it prints the trace and returns what was read so far, which is empty if opening failed.
	 */
	public String getFromAssets(String fileName) {
		String Result = "";
		try {
			InputStreamReader InputStreamReader = new InputStreamReader(activity.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(InputStreamReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Result;
	}

	@Override
	public int getSectionForPosition(int httperrorcode) {
		CityId entity1 = list.get(httperrorcode);
		String sortString2 =entity1.getFirstLetter();
		// The char code is the section, so "Beijing" gives 'B', which is 66.
		return sortString2.charAt(0);//首字母的char值作为分组
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		for (int i = 0; i < this.getCount(); i++) {
			CityId entity = list.get(i);
			String sortStr = entity.getFirstLetter();
			// Uppercases before comparing, and it returns -1 when no city's first letter has this
			// code.
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	private String getAlpha(String str) {
		// Needs at least one non-space character. For example, " beijing" gives "B" and "1st"
		// gives "#".
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		// Returns no section labels; sections here serve only the header logic in getView.
		return null;
	}



}
