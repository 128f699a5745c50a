/*
 * Lists ResumeWorkExperience entries, one row each, showing the enterprise name and the period
 * from the start date to the end date. Rows are inflated with the adapter's stored context and
 * wired by ButterKnife. Binding reads the entry at the given position and writes its two texts.
 * getmList returns the same list object the adapter reads, and a StartFragemt callback can be
 * stored through setTakePhoto.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.ResumeWorkExperience;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

import java.util.List;

/**
 * 工作经验
 */
public class UserSkillListAdapter extends HFAdapter{

    private Context mContext;
    private List<ResumeWorkExperience> mList;

    public UserSkillListAdapter(Context Context, List<ResumeWorkExperience> mList){
        this.mContext = Context;
        this.mList = mList;
    }

    //返回一个用于绘制我们所需的视图对象的容器
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_resume_skill,parent, false);
        return new ViewHolder(view);

    }

    //将viewholder绑定到数据上，通过position对正确的view holder进行填充
    //这里通过传递数据给viewholder对其进行填充
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final ResumeWorkExperience mResumeWorkExperience = mList.get(position);
        ViewHolder view = (ViewHolder) holder;
        // getEnterprise must not return null for any entry, or binding throws a
        // NullPointerException.
        view.tvCompanyName.setText(mResumeWorkExperience.getEnterprise().getEnterpriseName());
        // The dates are joined as they come, so a start value A and an end value B show as A-B,
        // and a null end prints the word null.
        view.tvWorkTime.setText(mResumeWorkExperience.getDateFrom() +"-"+mResumeWorkExperience.getDateTo());

    }


    //返回viewholder 绑定view 的方法
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.tv_work_time)
        TextView tvWorkTime;
        @Bind(R.id.img_edit_resume)
        ImageView imgEditResume;
        @Bind(R.id.rl_parent)
        RelativeLayout rlParent;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<ResumeWorkExperience> getmList() {
        return mList;
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }
    /**
     * Callback set through setTakePhoto; it stays null until that method is called.
     */
    private StartFragemt startFragemt;
    public void setTakePhoto(StartFragemt startFragemt) {
        this.startFragemt = startFragemt;
    }

    /**
     * One-method callback type that setTakePhoto accepts.
     */
    public interface StartFragemt {
        void startFragemt();

    }

}
