/*
 * Binds FamousEnterpriseData to item_famous_enterprise rows: the name, a district|nature|industry
 * line, the first listed job with its salary, a star rating, a rounded logo and a certification
 * badge. An empty nature or industry falls back to "其它". The post-info area is registered as an
 * item child click target, so taps on it go to the base adapter's child click listener and are not
 * handled here.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.FamousEnterpriseData;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.witgets.EvaluateStarView;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

/**
 * 精选名企
 */

public class FamousEnterpriseAdapter extends BGARecyclerViewAdapter<FamousEnterpriseData> {
    public FamousEnterpriseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_famous_enterprise);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FamousEnterpriseData model) {

        helper.setText(R.id.tv_enterprise_name, model.getName());
        //       公司属性
        String nature;
        if (TextUtils.isEmpty(model.getNature())) {
            nature = "其它";
        } else {
            nature = model.getNature();
        }
        String industry;
        if (TextUtils.isEmpty(model.getIndustry())) {
            industry = "其它";
        } else {
            industry = model.getIndustry();
        }
        // Example: district 浦东, empty nature and industry IT give "浦东|其它|IT". A null district
        // shows as the text "null", because that is how string concatenation renders null.
        helper.setText(R.id.tv_enterprise_addr, String.valueOf(model.getDistrictName() + "|" + nature + "|" + industry));

        //        招聘工作
        List<FamousEnterpriseData.JobBaseBean> jobBaseBeans=model.getJobBaseList();
        // Only the first job in the list is shown. With no jobs, the post layout is GONE and takes
        // no space, while the divider is INVISIBLE and keeps its space.
        if (jobBaseBeans!=null&&jobBaseBeans.size()>0){
            helper.setVisibility(R.id.ll_line,View.VISIBLE);
            helper.setVisibility(R.id.ll_post_layout,View.VISIBLE);
            helper.setText(R.id.tv_post_name, model.getJobBaseList().get(0).getTitle());
            helper.setText(R.id.tv_totalsalary, model.getJobBaseList().get(0).getTotalsalary() + "元");
        }else{
            // The texts are cleared as well, because row views are recycled and would otherwise
            // keep a previous enterprise's job.
            helper.setText(R.id.tv_post_name,"");
            helper.setText(R.id.tv_totalsalary,"");
            helper.setVisibility(R.id.ll_line, View.INVISIBLE);
            helper.setVisibility(R.id.ll_post_layout,View.GONE);
        }


        //        评分
        EvaluateStarView starView = helper.getView(R.id.esv);
        // A null or empty evaluation shows as zero; Float.valueOf still throws on a non-numeric string.
        starView.showStarRange(TextUtils.isEmpty(model.getComixEvaluation()) ? 0f : Float.valueOf(model.getComixEvaluation()));

        //        图片
        ImageView view = helper.getImageView(R.id.img_job_avatar);
        GlideUtils.loadRoundImageByUrl(model.getLogoImgPath(), view);
        //          类型
        if (!TextUtils.isEmpty(model.getCooperationType()) && (model.getCooperationType().equals("1") || model.getCooperationType().equals("5"))) {
            SlantedTextView textView = helper.getView(R.id.tv_job_type);
            helper.setVisibility(R.id.tv_job_type, View.VISIBLE);
            textView.setText("认证");
        } else {
            helper.setVisibility(R.id.tv_job_type, View.GONE);
        }

        helper.setItemChildClickListener(R.id.ll_post_info);
    }
}
