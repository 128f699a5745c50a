/*
 * Lists loan amounts from BankLoanProduct items as rows on the HFAdapter base. Each bind colours
 * the row background by the item's selected flag and shows the amount with a fixed ".00" suffix,
 * adding a label when the amount is 1000 or more. Selection is read from the items on each bind,
 * so a changed selection only shows after the row is bound again.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BankLoanProduct;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.Res;

import java.util.List;

public class MoneyHAdapter extends HFAdapter {


    private  List<BankLoanProduct> moneyItemList ;
    private   Context mContext ;
    public MoneyHAdapter(Context mContext, List<BankLoanProduct> moneyItemList) {
        this.mContext = mContext ;
        this.moneyItemList = moneyItemList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
         View view =   LayoutInflater.from(mContext).inflate(R.layout.adapter_money_view,parent,false);
         MonryViewHolder monryViewHolder = new MonryViewHolder(view) ;
        return monryViewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        BankLoanProduct bankLoanProduct =  moneyItemList.get(position) ;
        MonryViewHolder  monryViewHolder = (MonryViewHolder)holder ;
         // Both branches set the background because rows are recycled. Each colour resource is
         // loaded as a drawable.
         if(bankLoanProduct.isSelect()){
             Drawable mDrawable1 = mContext.getResources().getDrawable(R.color.distance100);
             monryViewHolder.mParent.setBackground(mDrawable1);
         }else{
             Drawable mDrawable1 = mContext.getResources().getDrawable(R.color.distance1001);
             monryViewHolder.mParent.setBackground(mDrawable1);
         }
         // getBorrowMoney must be a whole-number string: "1000" shows the more_than label, "500"
         // clears it, and "1000.5" or an empty string makes parseInt throw.
         if(Integer.parseInt(bankLoanProduct.getBorrowMoney())>=1000){
             monryViewHolder.mTvproduct.setText(Res.getString(R.string.more_than));
         }else{
             monryViewHolder.mTvproduct.setText("");
         }
         // The amount string is shown as it is with ".00" added, so "500" reads "500.00".
         monryViewHolder.mTvLendMoney.setText(bankLoanProduct.getBorrowMoney()+".00");
         Log.d("userTe",bankLoanProduct.isSelect()+"");
    }

    @Override
    public int getItemCountHF() {
        // Counts only the loan items.
        return  moneyItemList.size();
    }

    class  MonryViewHolder extends RecyclerView.ViewHolder {

       LinearLayout  mParent ;
       TextView  mTvLendMoney ;
       TextView   mTvproduct ;
        public MonryViewHolder(View itemView) {
            super(itemView);
            this.mParent = (LinearLayout) itemView.findViewById(R.id.lin_parent);
            this.mTvLendMoney = (TextView) itemView.findViewById(R.id.tv_money);
            this.mTvproduct = (TextView) itemView.findViewById(R.id.tv_product);
        }
    }
}
