/*
 * Supplies tag_item TextViews through BaseAdapter from an internal list that is filled by
 * onlyAddAll or clearAndAddAll, each of which calls notifyDataSetChanged. getView sizes every tag
 * from the screen width captured in the constructor. A mode value of 100 selects a compact layout,
 * and any other value selects a four-per-row layout whose margins depend on the column. Text is
 * set only for String items. The adapter also implements OnInitSelectedPosition, but it reports no
 * position as selected.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

    public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

        private final List<T>     mDataList;
        private final Context     mContext;
        private         FilterEntity selectedEntity;
        /**
         * Layout mode: 100 selects the compact branch in getView, and any other value, including
         * the default 5, selects the four-column branch.
         */
        private int           mPositions = 5;
        private           int widht ;
        public TagAdapter(Context context) {
            this(context, 5);
        }
        public TagAdapter(Context context,int position) {
            mContext = context;
            mDataList = new ArrayList<T>();
            this.mPositions = position;
            // The screen width in pixels is read only once here, so each later getView call sizes
            // its tag from this stored value.
            widht =  AppUtils.getScreenDisplayMetrics(mContext).widthPixels ;
        }
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh tag_item view is inflated on each call, so the convertView passed in is not
            // reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item,null);
            TextView textView= (TextView) convertView.findViewById(R.id.tv_tag);


            LinearLayout.LayoutParams linearParams=null;
            int jianju = 0;
            if(mPositions == 100){
                 // Compact mode uses a quarter of the screen width minus dip2px(60) for the width
                 // and dip2px(32) for the height, with text size 11.
                 linearParams = new LinearLayout.LayoutParams(widht/4 - DensityUtil.dip2px(mContext,60) ,
                        DensityUtil.dip2px(mContext,32));
                jianju = (widht/MyApplication.getmNumber()-DensityUtil.dip2px(mContext,10))/20;
                textView.setTextSize(11);
            }else{
                 linearParams = new LinearLayout.LayoutParams(widht/MyApplication.getmNumber() ,
                        DensityUtil.dip2px(mContext,40));
                // Gap unit: the column width minus dip2px(30), divided by 14 with integer
                // division. For example, 140 pixels gives 10, and anything under 14 gives 0.
                jianju = (widht/MyApplication.getmNumber()-DensityUtil.dip2px(mContext,30))/14;

            }

            Log.d("with==",widht+"");
            Log.d("withjianju==",jianju+"");

            if(mPositions == 100){
                linearParams.setMargins(DensityUtil.dip2px(mContext,10),DensityUtil.dip2px(mContext,10),DensityUtil.dip2px(mContext,0),0);
                textView.setLayoutParams(linearParams);
            }else {
                // first and last column of each row of four get different side margins
                if (position % 4 == 0) {
                    // Positions 0, 4, 8 and so on start a row, so they get three gap units on the
                    // left and one on the right.
                    linearParams.setMargins(DensityUtil.dip2px(mContext, 3 * jianju), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, jianju), 0);

                    textView.setLayoutParams(linearParams);
                } else if ((position+1) % 4 == 0) {
                    // Positions 3, 7, 11 and so on end a row, so their right margin is zero.
                    linearParams.setMargins(DensityUtil.dip2px(mContext, jianju), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 0), 0);
                    textView.setLayoutParams(linearParams);
                } else {
                    // The middle columns, at positions 1, 2, 5, 6 and so on, get one gap unit on
                    // each side.
                    linearParams.setMargins(DensityUtil.dip2px(mContext, jianju), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, jianju), 0);
                    textView.setLayoutParams(linearParams);
                }
            }

            // Items that are not Strings keep the inflated TextView unchanged, with no text set
            // here.
            T o = mDataList.get(position);
            if(o instanceof String) {

                String content = (String) o;
                if(!TextUtils.isEmpty(content)) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(content);
                }
                else
                {
                    // INVISIBLE, unlike GONE, keeps the empty tag's space, so the columns stay
                    // aligned.
                    textView.setVisibility(View.INVISIBLE);

                }
            }
            return convertView;
        }
        public void onlyAddAll(List<T> datas) {
            mDataList.addAll(datas);
            // Observers are notified after each append. A null list throws from addAll before
            // anything changes.
            notifyDataSetChanged();
        }
        public void clearAndAddAll(List<T> datas) {
            mDataList.clear();
            // Clearing first and then delegating means observers are notified only once, after the
            // new data is in place.
            onlyAddAll(datas);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions themselves, so an id follows the position and not the item
            // when the data changes.
            return position;
        }

        @Override
        public boolean isSelectedPosition(int position) {
            // Returns false for every position.
            return false;
        }

    }
