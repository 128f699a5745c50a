/*
 * Binds the service-card dialog's four view fields through a ButterKnife Finder. tv_contact_leader
 * and rl_leader_close also get debouncing listeners that call target.onViewClicked. Each of those
 * two views is looked up once and then used for both the field cast and the listener. unbind nulls
 * the four fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class EmployeeServiceCardDialogFragment$$ViewBinder<T extends EmployeeServiceCardDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mCloseLeader = finder.castView(finder.findRequiredView(source, R.id.close_leader, "field 'mCloseLeader'"), R.id.close_leader, "field 'mCloseLeader'");
        View view;
        // The description names both the field and the method, so a missing-view error points at
        // both bindings.
        view = finder.findRequiredView(source, R.id.tv_contact_leader, "field 'mTvContactLeader' and method 'onViewClicked'");
        target.mTvContactLeader = finder.castView(view, R.id.tv_contact_leader, "field 'mTvContactLeader'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_leader_phone gets no listener. The dialog only reads its text when the contact view
        // is clicked.
        target.mTvLeaderPhone = finder.castView(finder.findRequiredView(source, R.id.tv_leader_phone, "field 'mTvLeaderPhone'"), R.id.tv_leader_phone, "field 'mTvLeaderPhone'");
        view = finder.findRequiredView(source, R.id.rl_leader_close, "field 'mRlLeaderClose' and method 'onViewClicked'");
        target.mRlLeaderClose = finder.castView(view, R.id.rl_leader_close, "field 'mRlLeaderClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners are not removed; they live on the views and go away with them.
        target.mCloseLeader = null;
        target.mTvContactLeader = null;
        target.mTvLeaderPhone = null;
        target.mRlLeaderClose = null;
    }
}
