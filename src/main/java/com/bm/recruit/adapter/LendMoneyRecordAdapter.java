/*
 * Shows a user's loan orders in a RecyclerView, one row per order, with purpose, amount, creation
 * time, a status badge and a completed/uncompleted group label. addLendRecordList replaces the
 * adapter's own list and refreshes it. Binding reads that list and also looks at the previous
 * order to decide whether a row starts a new group. Labels appear only where the completion state
 * differs from the row above, so runs of same-state orders read as groups. Tapping a row opens a
 * titled web page for that order's loan process, passing the stored token and device ids.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BankBorrowOrder;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LendMoneyRecordAdapter extends HFAdapter {
    private Context mContext;
    private static final int NORMAL_ITEM=0;
    private static final int GROUP_ITEM=1;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so the item count always
     * follows it.
     */
    private List<BankBorrowOrder> mlist;

    public LendMoneyRecordAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater= LayoutInflater.from(mContext);
        mlist=new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view= mInflater.inflate(R.layout.adapter_lend_money_record,parent,false);
        LendMoneyrecordViewHolder holder=new LendMoneyrecordViewHolder(view);
        return  holder;
    }
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        // The order is final so that the click listener below captures the order bound at this
        // moment.
        final BankBorrowOrder mBankBorrowOrder = mlist.get(position);
        LendMoneyrecordViewHolder groupViewHolder= (LendMoneyrecordViewHolder) holder;
        groupViewHolder.mTvLendUseTitle.setText(mBankBorrowOrder.getLoanPurposes());
        // The amount is printed with a literal .00 and the yuan sign appended, so an amount of 500
        // shows as 500.00元.
        groupViewHolder.mTvLendMoney.setText(mBankBorrowOrder.getActualBorrowMoney()+".00"+"元");
        // The first row has no row above, so it gets its label from its own state: 未完成 for
        // statuses 1 and 11, and 已完成 when isScuess holds. If neither applies, visibility is left
        // as the recycled view had it.
        if(position==0){
            if("1".equals(mBankBorrowOrder.getStatus())||"11".equals(mBankBorrowOrder.getStatus())){
                    groupViewHolder.mTvHaveComplete.setVisibility(View.VISIBLE);
                        Log.d(":postion----0111",position+"     "+mBankBorrowOrder.getStatus());
                        groupViewHolder. mTvHaveComplete.setText("未完成");
                    }else if(mBankBorrowOrder.isScuess()){
                        groupViewHolder.mTvHaveComplete.setVisibility(View.VISIBLE);
                        groupViewHolder. mTvHaveComplete.setText("已完成");
                    Log.d(":postion1111111111----",position+"   "+mBankBorrowOrder.getStatus());
                        }
                    }else{
                        // Later rows compare with the order above. The same state on both hides
                        // the label, and a change shows the new state's label. For states
                        // [uncomplete, uncomplete, success], the rows show 未完成, nothing, 已完成.
                        if(mlist.get(position-1).isUnComplete()&&mBankBorrowOrder.isUnComplete()){
                                groupViewHolder.mTvHaveComplete.setVisibility(View.GONE);
                            }else if(mlist.get(position-1).isScuess()&&mBankBorrowOrder.isScuess()){
                                groupViewHolder.mTvHaveComplete.setVisibility(View.GONE);
                            }else if(mlist.get(position-1).isScuess()&&mBankBorrowOrder.isUnComplete()){
                                groupViewHolder.mTvHaveComplete.setVisibility(View.VISIBLE);
                                groupViewHolder.mTvHaveComplete.setText("未完成");
                            }else if(mlist.get(position-1).isUnComplete()&&mBankBorrowOrder.isScuess()){
                                groupViewHolder.mTvHaveComplete.setVisibility(View.VISIBLE);
                                groupViewHolder.mTvHaveComplete.setText("已完成");
                            }
                    Log.d(":postion----",position+"   "+mBankBorrowOrder.getStatus());
                }
        // Badge, time text and click handler are set only when the status is non-empty. Each case
        // below sets the badge drawable and label and gives the amount and badge the same color.
        // Any other status leaves them as they were.
        if(!TextUtils.isEmpty(mBankBorrowOrder.getStatus())){
            switch (mBankBorrowOrder.getStatus()){
                case "1"://审核中
                    groupViewHolder.mTvDai.setBackground(Res.getDrawable(R.drawable.laon_check));
                    groupViewHolder.mTvDai.setText("审核中");
                    groupViewHolder.mTvLendMoney.setTextColor(Res.getColor(R.color.tv_more));
                    groupViewHolder.mTvDai.setTextColor(Res.getColor(R.color.tv_more));
                    break;
                case "11"://待放款
                    groupViewHolder.mTvDai.setBackground(Res.getDrawable(R.drawable.grant_loan));
                    groupViewHolder.mTvDai.setText("待放款");
                    groupViewHolder.mTvLendMoney.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    groupViewHolder.mTvDai.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    break;
                case "21"://待还款
                    groupViewHolder.mTvDai.setBackground(Res.getDrawable(R.drawable.grant_loan));
                    groupViewHolder.mTvDai.setText("待还款");
                    groupViewHolder.mTvLendMoney.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    groupViewHolder.mTvDai.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    break;
                case "31"://已还款
                    groupViewHolder.mTvDai.setBackground(Res.getDrawable(R.drawable.no_pass));
                    groupViewHolder.mTvDai.setText("已还款");
                    groupViewHolder.mTvLendMoney.setTextColor(Res.getColor(R.color.no_pass));
                    groupViewHolder.mTvDai.setTextColor(Res.getColor(R.color.no_pass));
                    break;
                case "41"://已关闭
                    groupViewHolder.mTvDai.setBackground(Res.getDrawable(R.drawable.no_pass));
                    groupViewHolder.mTvDai.setText("已关闭");
                    groupViewHolder.mTvLendMoney.setTextColor(Res.getColor(R.color.no_pass));
                    groupViewHolder.mTvDai.setTextColor(Res.getColor(R.color.no_pass));
                    break;
            }
            // createTime must be a decimal string of epoch milliseconds, since Long.parseLong
            // throws on anything else; it is parsed again for each field.
            int currentmScuessMonth = DateUtils.getMonth(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            int currentmScuessDay = DateUtils.getDay(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            int currentmScuessHour = DateUtils.getHour(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            int currentmScuessMinute = DateUtils.getMinute(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            String hour=null;
            String minite=null;
            // Pads hour and minute to two digits, so month 3, day 7 at 9:05 renders as 3月7日 09:05;
            // month and day stay unpadded.
            if(currentmScuessHour<=9){
                hour="0"+currentmScuessHour;
            }else{
                hour=currentmScuessHour+"";
            }
            if(currentmScuessMinute<=9){
                minite="0"+currentmScuessMinute;
            }else{
                minite=currentmScuessMinute+"";
            }
            groupViewHolder.mTvLendTime.setText(currentmScuessMonth+"月"+currentmScuessDay+"日"+" "+hour+":"+ minite);
        groupViewHolder.mLinParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The page address carries the stored token, the device ids from UserUtils,
                // appSource=android and this order's number as query parameters.
                String Url = "https://m.recruit.example/app/loan/process?" + "token=" + AbSharedUtil.getString(mContext, "token") + "&client_id=" + UserUtils.getDeviceIds(mContext)+"&appSource=android"+ "&order_no="+mBankBorrowOrder.getOrderNo();
                // Opens the page with the order-process title string and the
                // "h5_loan_recorddetail" tag.
                WebViewWithTitleActivity.newIntance(mContext, Url, Res.getString(R.string.order_procss),"h5_loan_recorddetail");
            }
        });
    }
    }
    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    public void addLendRecordList(List<BankBorrowOrder> mBankBorrowOrderList) {
        // A null list is ignored and the current rows stay. Any other list, including an empty
        // one, replaces them all before a full refresh.
        if(mBankBorrowOrderList==null) return;
        mlist.clear();
        mlist.addAll(mBankBorrowOrderList);
        notifyDataSetChanged();
    }

    /**
     * This holder is used for every row; its six views are found once, when the view is inflated.
     */
    private class LendMoneyrecordViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLendUseTitle;
        public TextView mTvLendTime;
        public TextView mTvLendMoney;
        public TextView mTvHaveComplete;
        public TextView mTvDai;
        public LinearLayout mLinParent;
        public LendMoneyrecordViewHolder(View itemView) {
            super(itemView);
            mTvDai= (TextView) itemView.findViewById(R.id.tv_dai);
            mTvHaveComplete= (TextView) itemView.findViewById(R.id.tv_have_complet);
            mTvLendMoney= (TextView) itemView.findViewById(R.id.tv_lend_money);
            mTvLendTime= (TextView) itemView.findViewById(R.id.tv_lend_time);
            mTvLendUseTitle= (TextView) itemView.findViewById(R.id.tv_lend_use_title);
            mLinParent= (LinearLayout) itemView.findViewById(R.id.lin_parent);
        }
    }
    /**
     * Holds the same six views, under the same ids, as LendMoneyrecordViewHolder.
     */
    private class LendMoneyrecordNormalViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLendUseTitle;
        public TextView mTvLendTime;
        public TextView mTvLendMoney;
        public TextView mTvHaveComplete;
        public TextView mTvDai;
        public LinearLayout mLinParent;
        public LendMoneyrecordNormalViewHolder(View itemView) {
            super(itemView);
            mTvDai= (TextView) itemView.findViewById(R.id.tv_dai);
            mTvHaveComplete= (TextView) itemView.findViewById(R.id.tv_have_complet);
            mTvLendMoney= (TextView) itemView.findViewById(R.id.tv_lend_money);
            mTvLendTime= (TextView) itemView.findViewById(R.id.tv_lend_time);
            mTvLendUseTitle= (TextView) itemView.findViewById(R.id.tv_lend_use_title);
            mLinParent= (LinearLayout) itemView.findViewById(R.id.lin_parent);
        }
    }

}
