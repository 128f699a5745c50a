/*
 * Shows one skill photo full-screen and can offer to delete it. newInstance packs the resume id,
 * skill id, photo path and a delete flag into the arguments, and onCreate reads them back.
 * onCreateView inflates and binds the views; onViewCreated loads the photo with Glide and reveals
 * the delete label when the flag is set. Tapping the image or the back icon closes the screen.
 * Delete first posts an AddWorkChangeBean carrying the photo path on the EventBus, then closes.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.AddWorkChangeBean;
import com.bm.recruit.witgets.TouchImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

public class UserResumeSkillPhotoDetailFragment extends BaseFragment {

    private static final String PHOTOPATH = "PHOTOPATH";
    private static String USERRESUMEID = "USERRESUMEID";
    private static String USERSKILLID = "USERSKILLID";
    private static String ISDELETE = "ISDELETE";
    @Bind(R.id.iv_pager)
    TouchImageView ivPager;
    private String mPhotoPath;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    private boolean isDelete;
    private String mUserResumeId;
    private String mUserSkillId;

    /**
     * Values go into the arguments Bundle rather than fields so they survive the fragment being
     * re-created by the system.
     */
    public static UserResumeSkillPhotoDetailFragment newInstance(String userresumeId, String mUserSkillId,String photoPath,boolean isDelete) {
        Bundle args = new Bundle();
        args.putString(PHOTOPATH, photoPath);
        args.putString(USERRESUMEID, userresumeId);
        args.putString(USERSKILLID, mUserSkillId);
        args.putBoolean(ISDELETE, isDelete);
        UserResumeSkillPhotoDetailFragment fragment = new UserResumeSkillPhotoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built with newInstance; creating
        // it any other way makes these reads throw.
        mPhotoPath = this.getArguments().getString(PHOTOPATH);
        // Defaults to false when the key is absent, leaving the delete label untouched.
        isDelete = this.getArguments().getBoolean(ISDELETE,false);
        mUserResumeId = this.getArguments().getString(USERRESUMEID);
        mUserSkillId = this.getArguments().getString(USERSKILLID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userresume_skill_photo_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label is only ever turned on here, never hidden, so without the flag its visibility
        // is whatever the layout declares.
        if (isDelete){
            tvDelete.setVisibility(View.VISIBLE);
        }
        // override caps the decode at 800x800, and thumbnail(0.1f) first shows a version at a
        // tenth of that size, about 80x80. dontTransform leaves the image uncropped. The
        // placeholder shows while loading and the broken-image icon shows on failure.
        Glide.with(_mActivity).load(mPhotoPath)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.mipmap.ic_photo_black_48dp)
                .error(R.mipmap.ic_broken_image_black_48dp)
                .into(ivPager);
        // Tapping the photo itself also leaves the screen.
        ivPager.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so nothing touches them after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_delete})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_back:
                // Only the back path checks CommonUtil for a too-quick repeat tap; delete relies
                // on the binder's debouncing alone.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                _mActivity.onBackPressed();
                break;
            case R.id.tv_delete:
                AddWorkChangeBean addWorkChangeBean = new AddWorkChangeBean();
                // Subscribers tell this event apart by its type code, so this value must match
                // what the receiving side switches on.
                addWorkChangeBean.setmTytpe(13434);
                addWorkChangeBean.setUserImagePath(mPhotoPath);
                // Posted before leaving the screen. The event carries only the photo path, not
                // mUserResumeId or mUserSkillId.
                EventBus.getDefault().post(addWorkChangeBean);
                _mActivity.onBackPressed();
                break;
        }

    }
}
