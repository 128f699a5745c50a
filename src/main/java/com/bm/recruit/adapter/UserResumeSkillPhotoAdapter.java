/*
 * Shows a list of PhotoInfo entries as square image cells in a RecyclerView through the HFAdapter
 * hooks. onCreateViewHolderHF inflates a row with the stored context, and ButterKnife binds its
 * ImageView. onBindViewHolderHF sizes the image to a quarter of the screen width less a 75dp
 * margin, then loads the photo path with Glide. The list passed to the constructor is kept by
 * reference and returned by getmList, so edits made through it show once the adapter is notified.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 用户上传的照片
 */
public class UserResumeSkillPhotoAdapter extends HFAdapter{

    private List<PhotoInfo> mList;
    private Context context;
    public UserResumeSkillPhotoAdapter(Context context, List<PhotoInfo> mList){
        this.context = context;
        this.mList = mList;
    }

    //返回一个用于绘制我们所需的视图对象的容器
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_user_resume_photo,parent, false);
        return new ViewHolder(view);

    }

    //将viewholder绑定到数据上，通过position对正确的view holder进行填充
    //这里通过传递数据给viewholder对其进行填充
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ViewHolder view = (ViewHolder) holder;
        int dmsWidth = DensityUtil.getWindowManger(context).getDefaultDisplay().getWidth();
        // Integer division drops the remainder: with a 1080px screen and dip2px returning 225,
        // width is (1080-225)/4 = 213, and the leftover pixels go unused.
        int width=(dmsWidth-DensityUtil.dip2px(context, 75))/4;
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(width, width);
        view.mImgUserAvatar.setLayoutParams(mLayoutParams);
        // Center-crop fills the square cell, and a failed load shows the default avatar.
        Glide.with(context)
                .load(mList.get(position).getPhotoPath())
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(view.mImgUserAvatar);
    }


    //返回适配器的item条目个数
    @Override
    public int getItemCountHF() {
        return  mList.size();
    }


    //返回viewholder 绑定view 的方法
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_user_avatar)
        ImageView mImgUserAvatar;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<PhotoInfo> getmList() {
        return mList;
    }

}
