/*
 * Backs a swipe card list of FriendData with a BaseAdapter, where each card shows the avatar, the
 * name and a gender icon. The constructor keeps a reference to the caller's list, so remove also
 * shrinks that list and then refreshes the cards.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.FriendData;
import com.bm.recruit.util.MyApplication;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 交友列表
 */
public class MakeFriendSwipeAdapter extends BaseAdapter{
	private List<FriendData> mData;
	private final LayoutInflater mInflater;
	private int mCardWidth;
	private int mCardHeight;
	
	/**
	 * Out-of-range positions, whether negative or past the end, are ignored and do not throw.
	 * Otherwise, notifyDataSetChanged redraws the remaining cards.
	 */
	public void remove(int position) {
		if (position < 0 || position >= mData.size()) {
			return;
		}
		
		mData.remove(position);
		notifyDataSetChanged();
	}
	
	public MakeFriendSwipeAdapter(Context context, List<FriendData> data) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public FriendData getItem(int position) {
		return mData.get(position);
	}
	private Context mContext;
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so the ids of later cards shift after a remove.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A card view is inflated only when none is recycled. Its child lookups are cached in a
		// ViewHolder stored as the view's tag, and recycled views reuse that holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_swipe_card, parent, false);
			holder = new ViewHolder();
			convertView.setTag(holder);
			
			holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ivGender = (ImageView) convertView.findViewById(R.id.iv_gender);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		FriendData data = getItem(position);
		//设置图片
		Glide.with(MyApplication.getContext()).load(data.getIcon()).dontAnimate().centerCrop().into(holder.iv_image);
		holder.tvName.setText(data.getBotName());
		// Only the exact text 男 picks the male icon. Any other value, including null, shows the
		// female icon.
		if(TextUtils.equals(data.getGender(),"男")){
			holder.ivGender.setImageResource(R.mipmap.blue_male);
		}else{
			holder.ivGender.setImageResource(R.mipmap.red_female);
		}
		
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_image;
		TextView tvName;
		ImageView ivGender;
	}
}
