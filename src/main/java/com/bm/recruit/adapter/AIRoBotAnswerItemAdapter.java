/*
 * Shows a list of robot answer options in a RecyclerView, one text row per AiRobotAnswer. One item
 * type, fixed at construction, picks the row layout for every row. Binding then checks which
 * holder class was created and writes the option text into its tv_item view.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AiRobotAnswer;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

import java.util.List;

public class AIRoBotAnswerItemAdapter extends HFAdapter
{
    private Context mContext;
    private List<AiRobotAnswer> mList;
    /**
     * Zero selects the standard answer layout, and any other value selects the alternate one for
     * all rows; for example, itemType 2 gives every row adapter_bestjob_answer_item_g.
     */
    private int mItemType = 0;
    private PostAnswer mPostAnswer;

    public void setmPostAnswer(PostAnswer mPostAnswer) {
        this.mPostAnswer = mPostAnswer;
    }

    public interface PostAnswer
    {
        void postAnswer(String title, String content, String type);
    }

    public AIRoBotAnswerItemAdapter(Context context, List<AiRobotAnswer> item, int itemType)
    {
        mContext = context;
        mList = item;
        mItemType = itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType)
    {
        // The choice ignores viewType, so a single adapter never mixes the two layouts.
        if (mItemType != 0)
        {
            return new AiRoBotAnswerViewHolderG(LayoutInflater.from(mContext).inflate(R.layout.adapter_bestjob_answer_item_g, parent, false));
        }
        return new AiRoBotAnswerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_bestjob_answer_item_view, parent, false));
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position)
    {
        // The position is used directly as an index into mList, so it must fall within 0 to
        // mList.size() - 1.
        final AiRobotAnswer aiRobotAnswer = mList.get(position);
        if (holder instanceof AiRoBotAnswerViewHolder)
        {
            AiRoBotAnswerViewHolder viewHolder = (AiRoBotAnswerViewHolder) holder;
            viewHolder.mTvItem.setText(aiRobotAnswer.getOptionText());
        }
        else
        {
            AiRoBotAnswerViewHolderG aiRoBotAnswerViewHolderG = (AiRoBotAnswerViewHolderG) holder;
            aiRoBotAnswerViewHolderG.mTvItem.setText(aiRobotAnswer.getOptionText());
        }
    }

    private void setCheck(AiRobotAnswer aiRobotAnswer)
    {
        aiRobotAnswer.setCheck(true);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCountHF()
    {
        return mList.size();
    }

    public class AiRoBotAnswerViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_item)
        TextView mTvItem;

        public AiRoBotAnswerViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class AiRoBotAnswerViewHolderG extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_item)
        TextView mTvItem;

        public AiRoBotAnswerViewHolderG(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
