/*
 * Shows selectable reasons, binding each UserNotToReason's text and its checked state to a check
 * box. Check changes go to the base adapter's item-child checked-change listener. Because fillData
 * restores the box from isCheck on each bind, the model must be updated for a choice to survive
 * recycling.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserNotToReason;

public class UserNotToReasonAdapter extends BGARecyclerViewAdapter<UserNotToReason> {
    public UserNotToReasonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_usernot_to_reason);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {

        helper.setItemChildCheckedChangeListener(R.id.check_reason);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, UserNotToReason model) {
        helper.setText(R.id.tv_resason, model.getmReason());
        // Sets the box from the model on each bind, so a recycled row does not keep another
        // reason's state.
        helper.setChecked(R.id.check_reason, model.isCheck());
        Log.d("userTag==", model.isCheck() + "" + position);
    }
}
