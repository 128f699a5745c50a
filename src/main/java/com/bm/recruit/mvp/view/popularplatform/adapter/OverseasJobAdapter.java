/*
 * Binds each OverseasPostData row into the item_platform_home_job layout: salary with a yuan
 * prefix, country, title, a rounded thumbnail loaded through GlideUtils, two optional badges and
 * up to four tag views filled from a comma-separated label string. fillData sets the visibility of
 * both badges and all four tag views on every path, so a recycled row view never keeps a badge or
 * tag left over from the row it showed before.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.OverseasPostData;
import com.bm.recruit.util.GlideUtils;
import com.haozhang.lib.SlantedTextView;

public class OverseasJobAdapter extends BGARecyclerViewAdapter<OverseasPostData> {


    /**
     * The single item layout is passed to the base adapter, which inflates it for every row.
     */
    public OverseasJobAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_platform_home_job);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OverseasPostData model) {

        // The salary string is shown as it is, after the currency prefix, with no formatting or
        // null check: "8000" becomes "¥ 8000".
        String totalsalary =model.getTotalsalary();

        helper.setText(R.id.tv_job_salary,"¥ "+totalsalary);

        helper.setText(R.id.tv_job_address, model.getCountry());

        helper.setText(R.id.tv_title, model.getTitle());


        //logo地址
        GlideUtils.loadRoundImageByUrl(model.getThumbnailPath(), helper.getImageView(R.id.img_job_avatar));


        // TextUtils.isEmpty is true for null as well as "", so the equals call only runs on a
        // non-empty value. The badge appears only when the value is exactly "3"; any other value
        // hides it with GONE, so it takes no space.
        if (!TextUtils.isEmpty(model.getIsUrgency()) && model.getIsUrgency().equals("3")) {
            helper.setVisibility(R.id.tv_hot, View.VISIBLE);
            helper.setText(R.id.tv_hot,"热");
        } else {
            helper.setVisibility(R.id.tv_hot,View.GONE);
        }

        // The type badge is shown only for the exact values "1" or "5". Null, empty or any other
        // value hides it.
        if(!TextUtils.isEmpty(model.getCooperationType()) && ((model.getCooperationType().equals("1") || model.getCooperationType().equals("5"))))
        {
            // The view is fetched as its SlantedTextView type so that its text can be set
            // directly.
            SlantedTextView tvJobType = helper.getView(R.id.tv_job_type);
            helper.setVisibility(R.id.tv_job_type,View.VISIBLE);
            tvJobType.setText("认证");
        } else {
            helper.setVisibility(R.id.tv_job_type, View.GONE);
        }


        String jobLabel = model.getJobLabel();

        if (!TextUtils.isEmpty(jobLabel)) {
            // Spaces are removed before splitting. For example, "a, b ,c" becomes ["a","b","c"].
            // Java's split drops trailing empty entries, so "a,b," gives two keys, but a leading
            // comma keeps an empty first key.
            String [] keys = jobLabel.replaceAll(" ","").split(",");

            if(keys !=null && keys.length >0 ){

                if(keys.length ==0){
                    // Unused tag slots are made INVISIBLE rather than GONE, so the row layout
                    // keeps its width and spacing whatever the number of labels.
                    helper.setVisibility(R.id.tv_desc0, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                }else if(keys.length ==1){
                    // With one key, only the first slot shows text, and the other three are hidden
                    // explicitly so that none keeps a previous row's label.
                    helper.setText(R.id.tv_desc0, keys[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                }else if(keys.length ==2){
                    helper.setText(R.id.tv_desc0, keys[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setText(R.id.tv_desc1, keys[1]);
                    helper.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                }else if(keys.length ==3){
                    helper.setText(R.id.tv_desc0, keys[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setText(R.id.tv_desc1, keys[1]);
                    helper.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    helper.setText(R.id.tv_desc2, keys[2]);
                    helper.setVisibility(R.id.tv_desc2, View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                }else if(keys.length >=4 ){
                    helper.setText(R.id.tv_desc0, keys[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setText(R.id.tv_desc1, keys[1]);
                    helper.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    helper.setText(R.id.tv_desc2, keys[2]);
                    helper.setVisibility(R.id.tv_desc2, View.VISIBLE);
                    helper.setText(R.id.tv_desc3, keys[3]);
                    helper.setVisibility(R.id.tv_desc3, View.VISIBLE);
                }
            }

            else{
                helper.setVisibility(R.id.tv_desc0, View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
            }
        }
        else {
            // A null or empty label string hides all four tag slots.
            helper.setVisibility(R.id.tv_desc0, View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
        }
    }
}
