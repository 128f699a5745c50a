/*
 * Binds training-course records to rows and keeps a per-row countdown of hours, minutes and
 * seconds that is advanced from outside. fillData renders all fields and records each bound row
 * view in mViews, tagging it with its current position. Ticking the countdown takes two calls in
 * order. updateTime lowers every item's interval time in mData. notifyall then rewrites only the
 * three time fields of the recorded views, using each view's position tag to find its item,
 * without rebinding the rows.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.TrainingCourseData;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class TrainingCourseAdapter extends BGARecyclerViewAdapter<TrainingCourseData> {
    /**
     * Holds each distinct row view that has been bound. Views are recycled, so its size is bounded
     * by the number of views the RecyclerView creates. Each entry's tag is the position that view
     * last displayed.
     */
    public List<View> mViews=new ArrayList<>();



    public TrainingCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_course);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TrainingCourseData item) {
        if (item == null) {
            return;
        }

        View view= helper.getConvertView();
        // The tag lets notifyall find this row's item in mData. Rebinding a recycled view
        // overwrites the tag with the new position.
        view.setTag(position);

        // The contains check keeps a recycled view from being listed twice.
        if (!mViews.contains(view)){
            mViews.add(view);
        }

        helper.setVisibility(R.id.iv_big_image,View.VISIBLE);

        GlideUtils.loadImageByUrl(item.getTitleImg(),helper.getImageView(R.id.iv_big_image),R.mipmap.icon_placehoder_yl);

        // An isGroup value of 0 shows the group-training badge and the join-group button text. Any
        // other value hides the badge and shows the sign-up text instead.
        if (item.getIsGroup()==0){
            helper.setVisibility(R.id.tv_group_training,View.VISIBLE);
            helper.setText(R.id.tv_commit,"立即参团");
        }else{
            helper.setVisibility(R.id.tv_group_training,View.GONE);
            helper.setText(R.id.tv_commit,"立即报名");
        }
        if (!TextUtils.isEmpty(item.getName())){
            helper.setVisibility(R.id.tv_training_type,View.VISIBLE);
            helper.setText(R.id.tv_training_type,item.getName());
        }else{
            helper.setVisibility(R.id.tv_training_type,View.GONE);
        }

        // The cycle line appears only for a positive cycle. The unit string is appended right
        // after the number when present, and otherwise the number is shown alone.
        if (item.getCourseCycle()>0){
            helper.setVisibility(R.id.tv_training_cycle,View.VISIBLE);
            if (!TextUtils.isEmpty(item.getCourseCycleUnit())){
                helper.setText(R.id.tv_training_cycle,"学习周期："+item.getCourseCycle()+item.getCourseCycleUnit());
            }else{
                helper.setText(R.id.tv_training_cycle,"学习周期："+item.getCourseCycle());
            }

        }else{
            helper.setVisibility(R.id.tv_training_cycle,View.GONE);
        }


        if (!TextUtils.isEmpty(item.getSchoolName())){
            helper.setVisibility(R.id.tv_training_school,View.VISIBLE);
            helper.setText(R.id.tv_training_school,item.getSchoolName());
        }else{
            helper.setVisibility(R.id.tv_training_school,View.GONE);
        }

        // The tag row always gets exactly two tags: the first comma-separated label with newlines
        // removed, followed by a fixed certificate text. For example, "A,B" yields A plus the
        // fixed text.
        if (!TextUtils.isEmpty(item.getLabels())){
            String [] labels=item.getLabels().split(",");

            String [] labelsNew=new String[2];
            for (int i=0;i<labels.length;i++){
                String name=labels[i];
                name=name.replaceAll("\n","");

                if (i==0){
                    labelsNew[0]=name;
                }
            }
            labelsNew[1]="颁发国家认证职业资格证书";
            helper.setVisibility(R.id.tagcontainerLayout,View.VISIBLE);
            TagContainerLayout tagcontainerLayout=helper.getView(R.id.tagcontainerLayout);
            tagcontainerLayout.setTags(labelsNew);
        }else{
            helper.setVisibility(R.id.tagcontainerLayout,View.GONE);
        }

        // The average-wage line is shown only for a non-empty salary string, prefixed with the
        // currency sign.
        if (!TextUtils.isEmpty(item.getAverageSalaryStr())){
            helper.setVisibility(R.id.tv_average_wage,View.VISIBLE);
            helper.setText(R.id.tv_average_wage,"平均工资：¥"+item.getAverageSalaryStr());
        }else{
            helper.setVisibility(R.id.tv_average_wage,View.GONE);
        }
        // The entry-count line is shown only when the count is positive.
        if (item.getShowEntryCount()>0){
            helper.setVisibility(R.id.tv_entry_count,View.VISIBLE);
            helper.setText(R.id.tv_entry_count,"入职人数："+item.getShowEntryCount());
        }else{
            helper.setVisibility(R.id.tv_entry_count,View.GONE);
        }
        helper.setVisibility(R.id.tv_hour,View.VISIBLE);
        helper.setVisibility(R.id.tv_minute,View.VISIBLE);
        helper.setVisibility(R.id.tv_second,View.VISIBLE);

        // The formatted interval is split on commas and must give at least three parts, read in
        // order as hours, minutes and seconds.
        String [] times=CommonUtils.getInterValTime(item.getIntervalTime()).split(",");
        helper.setText(R.id.tv_hour,times[0]);
        helper.setText(R.id.tv_minute,times[1]);
        helper.setText(R.id.tv_second,times[2]);

        helper.setVisibility(R.id.tv_has_recruit,View.VISIBLE);
        helper.setText(R.id.tv_has_recruit,String.valueOf(item.getEnrollmentNumber()));


        helper.setVisibility(R.id.tv_total_recruit,View.VISIBLE);
        helper.setText(R.id.tv_total_recruit,String.valueOf(item.getTotalEnrollmentNumber()));


        // Taps on the commit button are passed to the base adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.tv_commit);



    }

    /**
     * Lowers each item's interval time by 1000 per call, stopping at zero: 2500 becomes 1500, then
     * 500, then 0, and then stays 0. Only the data changes here, and notifyall must run afterwards
     * for the rows to show it.
     */
    public  void updateTime(){
        if (mData!=null&&mData.size()>0){
            for (int i=0;i<mData.size();i++){
                long interValTime=mData.get(i).getIntervalTime()-1000;
                if (interValTime<=0){
                    interValTime=0;
                }else{
                    interValTime=mData.get(i).getIntervalTime()-1000;
                }
                mData.get(i).setIntervalTime(interValTime);
            }

        }

    }

    /**
     * Rewrites the hour, minute and second text of each recorded row from the item at that row's
     * tag position. Every other field is left untouched.
     */
    public void notifyall(){
        if (mViews!=null&&mViews.size()>0){
            for (int i=0;i<mViews.size();i++){
                View mView=mViews.get(i);
                // A null view, or a tag at or past the end of mData, ends the whole pass. Views
                // later in mViews then keep their old time until the next call.
                if (mView==null){
                    return;
                }
                // fillData stored the tag as a boxed Integer, so this cast unboxes it.
                int tag= (int) mView.getTag();
                if (tag>=mData.size()){
                    return;
                }
                String [] times=CommonUtils.getInterValTime(mData.get(tag).getIntervalTime()).split(",");
                ((TextView)mView.findViewById(R.id.tv_hour)).setText(times[0]);
                ((TextView)mView.findViewById(R.id.tv_minute)).setText(times[1]);
                ((TextView)mView.findViewById(R.id.tv_second)).setText(times[2]);

            }
        }
    }
}
