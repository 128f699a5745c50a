/*
 * Renders a list of image path strings as square thumbnails through the HFAdapter hooks. Each row
 * is inflated from the parent's context, and ButterKnife binds its ImageView. onBindViewHolderHF
 * sizes the image to a quarter of the screen width minus a 75dp margin before Glide loads the
 * string at that position. getmList hands out the same list object the adapter reads, so callers
 * change the data through it.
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

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class UserResumeSkillPhotosAdapter extends HFAdapter{

    private Context mContext;
    private List<String> mList;
    public UserResumeSkillPhotosAdapter(Context Context, List<String> mList){
        this.mContext = Context;
        this.mList = mList;
    }

    //返回一个用于绘制我们所需的视图对象的容器
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adadapter_userresume_photos,parent,false);
        return new ViewHolder(view);
    }

    //将viewholder绑定到数据上，通过position对正确的view holder进行填充
    //这里通过传递数据给viewholder对其进行填充
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int dmsWidth = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getWidth();
        // Uses the same sizing as the single-photo adapter: a 1080px screen with a 225px margin
        // gives (1080-225)/4 = 213px per side.
        int width=(dmsWidth-DensityUtil.dip2px(mContext, 75))/4;
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(width, width);
        viewHolder.imgUserSkill.setLayoutParams(mLayoutParams );
        Glide.with(mContext)
                .load(mList.get(position))
                .fitCenter()
                .error(R.mipmap.icon_default_avatar)
                .into(viewHolder.imgUserSkill);

    }


    //返回适配器的item条目个数
    @Override
    public int getItemCountHF() {
        return  mList.size();
    }


    //返回viewholder 绑定view 的方法
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.img_user_skill)
        ImageView imgUserSkill;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<String> getmList() {
        return mList;
    }

}
