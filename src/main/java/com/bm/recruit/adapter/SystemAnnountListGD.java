/*
 * Shows a list of resource records as thumbnail images and turns a tap on an image into
 * navigation. Rows are built from adapter_systemannountgd, and ButterKnife fills each holder's
 * image view in the holder's constructor. Binding loads the record's thumbnail and attaches a
 * click listener that reads the record's resource type and value. The adapter reads the caller's
 * list in place, so that list must hold an entry for every position the count reports.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SystemAnnountListGD extends HFAdapter {
    private Context mContexxt;
    /**
     * The caller's own list, not a copy; later changes to it show up in the count and in binding.
     */
    private List<AdvResourcePubRecord>mSystemAnnountLIstItemList;
    public SystemAnnountListGD(Context context,List<AdvResourcePubRecord>systemAnnountLIstItemLis){
        this.mSystemAnnountLIstItemList=systemAnnountLIstItemLis;
        this.mContexxt=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's size parameters apply.
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_systemannountgd,viewGroup,false);
        return new HeadGDViewHoder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
      final AdvResourcePubRecord systemAnnountLIstItem=mSystemAnnountLIstItemList.get(position);
        HeadGDViewHoder hoder= (HeadGDViewHoder) holder;
        // fitCenter scales the thumbnail to fit inside the view; if the load fails the default
        // avatar is shown.
        Glide.with(mContexxt).load(systemAnnountLIstItem.getResource().getThumbImageUrl()).fitCenter().error(R.mipmap.icon_default_avatar).into(hoder.mSelectableRoundedImageView);
        // A new listener replaces any earlier one on a reused holder, so each tap acts on the
        // record bound last.
        hoder.mSelectableRoundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Maps the type string to a case index: "1" to 0, "2" to 1, "3" to 2, "4" to 3.
                // Any other string keeps -1, which matches no case below, so the tap does nothing.
                int i=-1;
                String resourceType=systemAnnountLIstItem.getResource().getResourceType();
                switch (resourceType){
                    case "1":
                        i=0;
                        break;
                    case "2":
                        i=1;
                        break;
                    case "3":
                        i=2;
                        break;
                    case "4":
                        i=3;
                        break;
                }
                switch (i){
                    case 0:
                        //跳转到启字工作列表
                        if (!CommonUtils.isFastDoubleClick())
                        {
                            // Case 0 builds a page address from the resource value plus the string
                            // from getWaparameter; a value of 12 gives ".../zhaopin_12.html"
                            // followed by that string.
                            String com=UserUtils.getWaparameter(mContexxt,false);
                            CircledoingActivity.newIntance(mContexxt,"https://app.m.recruit.example/app/zhaopin_"+systemAnnountLIstItem.getResource().getResourceValue()+".html"+com,"","");
                        }
                        break;
                    case 1:
                        // Like every case here, this is skipped when isFastDoubleClick returns
                        // true.
                        if (!CommonUtils.isFastDoubleClick()){
                            CircleHomeCircleListActivity.newInstance(mContexxt,systemAnnountLIstItem.getResource().getResourceValue(),"","","");
                        }
                        break;
                    case 2:
                        if (!CommonUtils.isFastDoubleClick()){

                            // Opens the topic detail with the resource value and the fixed second
                            // argument "2".
                            CircleFindTpoicDetailActivity.newIntance(mContexxt,systemAnnountLIstItem.getResource().getResourceValue(),"2",null,"");
                        }
                        break;
                    case 3:
                        if (!CommonUtils.isFastDoubleClick()){
                            // Case 3 has getWaparameters build the whole address from the resource
                            // value, logs it, and opens it with the resource title as second
                            // argument.
                            String user_url= UserUtils.getWaparameters(mContexxt,systemAnnountLIstItem.getResource().getResourceValue(),true);
                            Log.d("user_url ==",user_url);
                            CircledoingActivity.newIntance(mContexxt,user_url,systemAnnountLIstItem.getResource().getTitle(),"");
                        }
                    break;
                }
            }
        });
    }

    @Override
    public int getItemCountHF() {
        // The count is the list size, so an empty list shows no rows.
        return mSystemAnnountLIstItemList.size();
    }
    public class HeadGDViewHoder extends RecyclerView.ViewHolder{
        /**
         * The field is not private so the binder class can assign it; ButterKnife.bind below fills
         * it from img_avatar.
         */
        @Bind(R.id.img_avatar)
        SelectableRoundedImageView mSelectableRoundedImageView;
        public HeadGDViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
