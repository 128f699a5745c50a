/*
 * Fills rows of adapter_user_expmoney from UserExpMoney items and marks the selected ones by
 * background and text color.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.UserExpMoney;

public class UserExpMoneyAdapter extends BGARecyclerViewAdapter<UserExpMoney> {
    public UserExpMoneyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_user_expmoney);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final UserExpMoney userExpMoney) {
        // ischken picks the selected background and theme text color, otherwise the unselected
        // background and title color; both branches set both values, so a reused row keeps nothing
        // from its last item.
        if (userExpMoney.ischken()) {
            helper.setBackgroundRes(R.id.lin_parent,R.drawable.bg_flow_selected);
            helper.setTextColorRes(R.id.tv_content,R.color.theme_color);
        } else {
            helper.setBackgroundRes(R.id.lin_parent,R.drawable.bg_flow_unselect);
            helper.setTextColorRes(R.id.tv_content,R.color.title_color);
        }
        helper.setText(R.id.tv_content,userExpMoney.getContent());
    }
}
