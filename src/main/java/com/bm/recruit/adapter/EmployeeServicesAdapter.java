/*
 * Lists employee services in a RecyclerView as section headers, each followed by its items. mData
 * maps each adapter position to an EmployeeServiceWrapperItem. getItemViewType turns that item's
 * type into header or item, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills titles, icons and divider lines. addData swaps in a new map and refreshes the whole list.
 * Item clicks go to the listener set through setOnItemClickListener.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.EmployeeServiceWrapperItem;
import com.bm.recruit.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedHashMap;

public class EmployeeServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int EMPLOY_TYPE_HEADER = 0;
	public static final int EMPLOY_TYPE_ITEM = 1;

	private final LayoutInflater mInflater;
	/**
	 * Read with get(position), so keys must run 0..size-1 with no gaps; a missing key returns null
	 * and the next getType call throws NullPointerException.
	 */
	private LinkedHashMap<Integer, EmployeeServiceWrapperItem> mData;
	private OnItemClickListener mOnItemClickListener;

	private Context mContext;

	public EmployeeServicesAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mData = new LinkedHashMap<>();
	}

	public void addData(LinkedHashMap<Integer, EmployeeServiceWrapperItem> data) {
		// Keeps the caller's map itself, not a copy.
		mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 marks a section header; every other value is shown as a service item.
		int type = mData.get(position).getType();
		int result = EMPLOY_TYPE_HEADER;
		if (type != 0) {
			result = EMPLOY_TYPE_ITEM;
		}
		return result;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView;
		if (viewType == EMPLOY_TYPE_HEADER) {
			itemView = mInflater.inflate(R.layout.item_employeeservice_header, parent, false);
			return new HeaderViewHolder(itemView);
		} else {
			itemView = mInflater.inflate(R.layout.item_employeeservice_item, parent, false);
			return new ItemViewHolder(itemView);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
			headerViewHolder.mTvType.setText(mData.get(position).getInnerCircleMenu().getTitle());
			// The first header hides its separator line, so no line appears above the top section.
			if(position== 0){
				headerViewHolder.lineView.setVisibility(View.GONE);
			} else {
				headerViewHolder.lineView.setVisibility(View.VISIBLE);
			}
		} else if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			itemViewHolder.mTvName.setText(mData.get(position).getInnerCircleMenu().getTitle());
			//两个绑定图片一个从本地加载，一个从网络端加载
			if(position>=1&&position<=3){
				// Positions 1 to 3 hold a number in the icon field, which is parsed and handed to
				// Glide as a resource id; a non-numeric value throws NumberFormatException here.
				int integer = Integer.parseInt(mData.get(position).getInnerCircleMenu().getIcon());
				Glide.with(mContext)
						.load(integer)
						.placeholder(R.mipmap.service_card_holder)
						.error(R.mipmap.service_card_holder)
						.centerCrop()
						.into(itemViewHolder.mIvIcon);
			}else {
				// Every other position passes the icon string straight to Glide; both branches
				// show service_card_holder while loading and when loading fails.
				Glide.with(mContext)
						.load(mData.get(position).getInnerCircleMenu().getIcon())
						.placeholder(R.mipmap.service_card_holder)
						.error(R.mipmap.service_card_holder)
						.centerCrop()
						.into(itemViewHolder.mIvIcon);
			}


			//最后一个和下面有标题的隐藏横线
			if (position == mData.size() - 1) {
				// Testing for the last position first keeps get(position + 1) from reading past
				// the end. For example, with six entries typed header, item, item, item, header,
				// item: position 3 hides its line because position 4 is a header, position 5 hides
				// it as the last entry, and positions 1 and 2 show it.
				itemViewHolder.mView.setVisibility(View.INVISIBLE);
			} else if (mData.get(position + 1).getType() == 0) {
				itemViewHolder.mView.setVisibility(View.INVISIBLE);
			} else {
				itemViewHolder.mView.setVisibility(View.VISIBLE);
			}
			// A new listener is set on every bind and replaces whatever the recycled row held; it
			// reports the final position captured at bind time.
			itemViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					// Reports the click to the GrowingIO SDK before any filtering.
					VdsAgent.onClick(this, v);
					// Taps that CommonUtils.isFastDoubleClick flags are dropped before they reach
					// the listener.
					if (CommonUtils.isFastDoubleClick()) {
						return;
					}
					// With no listener registered, clicks do nothing.
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(position);
					}
				}
			});
		}
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/*
	 * 标题type
	 */
	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		TextView mTvType;
		View lineView;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			mTvType = (TextView) itemView.findViewById(R.id.employee_service_type);
			lineView = itemView.findViewById(R.id.view_type_line);
		}
	}

	/*
	 * 标题type下item
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		TextView mTvName;
		ImageView mIvIcon;
		View mView;
		View mItemView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			mItemView = itemView;
			mTvName = (TextView) itemView.findViewById(R.id.tv_employee_service_name);
			mIvIcon = (ImageView) itemView.findViewById(R.id.iv_employee_service_icon);
			mView = itemView.findViewById(R.id.view_item_line);
		}
	}

	/*
	 * 点击事件
	 */
	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
