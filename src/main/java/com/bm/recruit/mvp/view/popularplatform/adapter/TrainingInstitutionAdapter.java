/*
 * Binds training-institution records to rows: school logo and name, average price, welfare tags,
 * enrolment count, recommended enrolment and a row of specialty tags. Most fields come from the
 * nested training-school object, which is fetched again for each field. The two tag containers are
 * filled one from a comma-separated label string and the other from the specialty list.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.EduSchoolSpecialtyData;
import com.bm.recruit.mvp.model.enties.platform.TrainingInstitutionData;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训机构列表
 */
public class TrainingInstitutionAdapter extends BGARecyclerViewAdapter<TrainingInstitutionData> {




    public TrainingInstitutionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_institution);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TrainingInstitutionData item) {
        if (item == null) {
            return;
        }


        helper.setVisibility(R.id.iv_big_image,View.VISIBLE);

        // The nested school object is dereferenced without a check, so every item must carry one.
        GlideUtils.loadImageByUrl(item.getEduTrainingSchool().getSchoolLogo(),helper.getImageView(R.id.iv_big_image),R.mipmap.icon_placehoder_yl);


        helper.setVisibility(R.id.tv_training_school,View.VISIBLE);
        helper.setText(R.id.tv_training_school,item.getEduTrainingSchool().getName());

        helper.setVisibility(R.id.tv_average_price,View.VISIBLE);
        // The price is shown as the currency sign followed by the value's string form.
        helper.setText(R.id.tv_average_price,"¥"+String.valueOf(item.getAveragePrice()));

        // Welfare tags come from the school's comma-separated label string, so "a,b" gives two
        // tags. An empty or null string hides the container.
        if (!TextUtils.isEmpty(item.getEduTrainingSchool().getLables())){
            String [] labels=item.getEduTrainingSchool().getLables().split(",");
            List<String> labelsNew=new ArrayList<>();
            for (int i=0;i<labels.length;i++){
                labelsNew.add(labels[i].replaceAll("\n",""));
            }
            helper.setVisibility(R.id.tagcontainerLayout_welfare,View.VISIBLE);
            TagContainerLayout tagcontainerLayout=helper.getView(R.id.tagcontainerLayout_welfare);
            tagcontainerLayout.setTags(labels);
        }else{
            helper.setVisibility(R.id.tagcontainerLayout_welfare,View.GONE);
        }


        helper.setVisibility(R.id.tv_start_school,View.VISIBLE);
        // The enrolment number is always shown, zero included.
        helper.setText(R.id.tv_start_school,String.valueOf(item.getEnrollmentNumber()));


        // The recommended-enrolment row appears only for a positive count.
        if (item.getRecommendEnrollment()>0){
            helper.setVisibility(R.id.ll_entry_count,View.VISIBLE);
            helper.setText(R.id.tv_entry_count,String.valueOf(item.getRecommendEnrollment()));
        }else{
            helper.setVisibility(R.id.ll_entry_count,View.GONE);
        }



        // The specialty list is read without a null check, so every item needs at least an empty
        // list. An empty list hides the whole specialty block.
        if (item.getEduSchoolSpecialtyList().size()>0){
            helper.setVisibility(R.id.ll_specailty,View.VISIBLE);
            List<EduSchoolSpecialtyData> eduSchoolSpecialtyData=item.getEduSchoolSpecialtyList();
            List<String> labelsNew=new ArrayList<>();
            for (int j=0;j<eduSchoolSpecialtyData.size();j++){
                labelsNew.add(eduSchoolSpecialtyData.get(j).getName());
            }
            // Each specialty's name becomes one tag, in list order.
            String [] labels=labelsNew.toArray(new String[0]);
            helper.setVisibility(R.id.tagcontainerLayout_specially,View.VISIBLE);
            TagContainerLayout tagcontainerLayout_specially=helper.getView(R.id.tagcontainerLayout_specially);
            tagcontainerLayout_specially.setTags(labels);
        }else{
            helper.setVisibility(R.id.ll_specailty,View.GONE);
        }






    }
}
