/*
 * Shows one tag-picking screen whose word list, select mode, buttons and result all depend on the
 * title passed to newInstance. onLazyInitView compares title against string resources, then fills
 * a TagFlowLayout from a string array through a StringTagAdapter whose listener reports each
 * selection change. Single-select titles act as soon as a tag is picked. Multi-select titles
 * gather picks into mSelectTag and mLabels until img_save, which either posts the result on
 * EventBus or saves it to the server through saveUserExpJob. The fragment stays registered on
 * EventBus from onCreate to onDestroy.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.data.JobData;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Must be created through newInstance. onCreate reads every input from getArguments, and later
 * branches call title.equals, so title has to be non-null.
 */
public class UserExpectJobFragment extends BaseFragment {


    @Bind(R.id.flow_layout)
    TagFlowLayout flowLayout;


    private static final String TITLE = "TITLE";
    @Bind(R.id.rl_back)
    RelativeLayout imgBack;
    @Bind(R.id.img_colose)
    ImageView imgColose;
    @Bind(R.id.img_save)
    ImageView imgSave;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static String ID = "ID";
    private static String MAXPOSITION = "MAXPOSITION";
    /**
     * The tv_nomor click replaces this adapter. Code must therefore reach the current adapter
     * through this field rather than keep an older reference.
     */
    private StringTagAdapter mAdapter;
    private TagAdapter mFaAdapter;
    private String title;
    private List<String> mlist;

    /**
     * Current multi-select picks. They are seeded from mMAXPosition in onLazyInitView, replaced in
     * full by each multi-select listener call, emptied by tv_nomor, and read by img_save to build
     * the saved value.
     */
    private List<String> mSelectTag;
    /**
     * Spacing value in whole pixels, computed in onLazyInitView and used only for tvNomor's left
     * margin.
     */
    private int jianju;
    @Bind(R.id.tv_nomor)
    TextView tvNomor;
    @Bind(R.id.lin_nomor)
    LinearLayout linNomor;
    /**
     * Text that img_save sends or posts. The special-instructions listener and the tv_nomor click
     * also write it, so its value depends on the order of those actions.
     */
    private String mLabels = "";
    private String id = "";
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_exp)
    TextView tvTitleExp;
    private UserResumeInfos mUserResume;
    private static final String RESUMEID = "RESUMEID";
    /**
     * Last tag picked on the work-experience screen, passed on as skillName.
     */
    private String mLabel;
    /**
     * Tags shown as already selected when the screen opens; may be null.
     */
    private ArrayList<String> mMAXPosition;

    /**
     * The adapter calls this with the full current selection whenever it changes. What happens
     * depends on flowLayout's mode and on title.
     */
    OnFlexboxSubscribeListener<String> onFlexboxSubscribeListener = new OnFlexboxSubscribeListener<String>() {
        @Override
        public void onSubscribe(List<String> list) {

            // Returns once unbind has cleared flowLayout, because the mode check and the view
            // updates below need the bound views.
            if (flowLayout == null) return;


            // Single-select titles act on the one picked tag, list.get(0), straight away instead
            // of waiting for img_save.
            if (flowLayout.getMode() == 1) {
                if (title.equals(Res.getString(R.string.select_nation))) {
                    // Hands the picked nation back over EventBus and closes the screen. Receivers
                    // tell this event apart by the type code set on it.
                    ChangeUserResume changeUserResume = new ChangeUserResume();
                    changeUserResume.setmTytpe(123);
                    changeUserResume.setUserNation(list.get(0));
                    EventBus.getDefault().post(changeUserResume);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.tv_user_work_experience))) {
                    mLabel = list.get(0);
                    // Opens the next screen in a separate activity with the resume id and the
                    // picked tag as skillName; this fragment is not closed.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 94);
                    bundle.putString("resumeId", mUserResume.getResume().getId());
                    bundle.putString("userLabelId", "");
                    bundle.putString("skillName", mLabel);
                    bundle.putString("selfId", "");
                    bundle.putSerializable("resumeWorkExperience", null);
                    bundle.putBoolean("isNeed", true);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                } else if (TextUtils.equals(title, Res.getString(R.string.expect_city))) {
                    // Pushes the city screen with the resume id, the title and the picked tag,
                    // using BaseFragment's start.
                    start(UserExpectCityFragment.newInstance(mUserResume.getResume().getId(), Res.getString(R.string.expect_city), list.get(0), null, 1));
                }
            } else {
                // Picking any tag cancels an earlier tv_nomor choice: its highlight is reset and
                // mLabels is rebuilt from the tags alone.
                if (title.equals(Res.getString(R.string.special_instructions))) {
                    tvNomor.setTextColor(Res.getColor(R.color.title_color));
                    tvNomor.setBackground(Res.getDrawable(R.drawable.bg_flow_unselect));
                    mLabels = "";
                    // Joins with commas and no trailing comma. For example, [A, B, C] gives
                    // "A,B,C" and [A] gives "A"; an empty list leaves mLabels as "".
                    if (list.size() == 1) {
                        mLabels = list.get(0);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (i < list.size() - 1) {
                                mLabels = mLabels + list.get(i) + ",";
                            } else {
                                mLabels = mLabels + list.get(i);
                            }
                        }
                    }

                }
                // Replaced in full on every change, so for multi-select titles mSelectTag matches
                // the adapter's latest reported selection.
                mSelectTag.clear();
                mSelectTag.addAll(list);
                Log.d("mselectTag==", list.size() + "");

            }


        }
    };


    /**
     * Packs every screen input into the arguments bundle so they survive fragment recreation.
     * title chooses the screen variant and maxposition preselects tags.
     */
    public static UserExpectJobFragment newInstance(String title, UserResumeInfos mUserResume, String id, ArrayList<String> maxposition) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(ID, id);
        args.putSerializable(RESUMEID, mUserResume);
        args.putStringArrayList(MAXPOSITION, maxposition);
        UserExpectJobFragment fragment = new UserExpectJobFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getArguments().getString(TITLE);
        mUserResume = (UserResumeInfos) getArguments().getSerializable(RESUMEID);
        mMAXPosition = getArguments().getStringArrayList(MAXPOSITION);
        id = getArguments().getString(ID);
        // Registered here and unregistered in onDestroy, so the subscriber at the end receives
        // events for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_job, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Creates mSelectTag. The listener and the onClick branches that touch mSelectTag rely on this
     * having run first.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        mSelectTag = new ArrayList<>();
        if (mMAXPosition != null) {
            mSelectTag.addAll(mMAXPosition);
        }

        // Example: widthPixels 1080, getmNumber() 1 and dip2px(30) of 90 give (1080 / 1 - 90) / 14
        // = 990 / 14 = 70, because integer division drops the remainder.
        jianju = (AppUtils.getScreenDisplayMetrics(_mActivity).widthPixels / MyApplication.getmNumber() - DensityUtil.dip2px(_mActivity, 30)) / 14;

        // Width 0 with weight 1 lets tvNomor take its share of the row's free width; the height is
        // 45 dp converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(_mActivity, 45));
        params.weight = 1;
        // jianju * 2 is passed to dip2px as a dp value. With jianju 70 the margin becomes
        // dip2px(140), about 420 px at scale 3.
        params.leftMargin = DensityUtil.dip2px(_mActivity, jianju * 2);
        tvNomor.setLayoutParams(params);


        if (!StringUtils.isEmpty(title)) {
            tvToolbarTitle.setText(title);
        }

        mFaAdapter = new TagAdapter(getActivity(), 4);

        // mode 1: single select, mode 0: multiple select
        if (title.equals(Res.getString(R.string.select_nation))) {
            // Nation screen: single-select with only the close button. The listener closes the
            // screen as soon as a tag is picked, so no save button is needed.
            tvTitle.setVisibility(View.GONE);
            linNomor.setVisibility(View.GONE);
            imgColose.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.GONE);
            imgSave.setVisibility(View.GONE);
            mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.nation)));


            flowLayout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, mlist, mSelectTag);

        } else if (title.equals(Res.getString(R.string.tv_user_work_experience))) {

            linNomor.setVisibility(View.GONE);
            imgColose.setVisibility(View.GONE);
            imgSave.setVisibility(View.GONE);
            imgBack.setVisibility(View.VISIBLE);
            // setOnClickListener replaces the listener ButterKnife put on rl_back, so back on this
            // screen skips the isFastDoubleClick check in onClick.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    _mActivity.onBackPressed();
                }
            });


            mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
            flowLayout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, mlist, mSelectTag);


        } else if (title.equals(Res.getString(R.string.special_instructions))) {
            // Special-instructions screen: the only multi-select variant with no selection limit
            // set and the only one that shows the tv_nomor row.
            tvTitle.setVisibility(View.GONE);
            tvTitleExp.setVisibility(View.VISIBLE);
            linNomor.setVisibility(View.VISIBLE);
            imgColose.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.GONE);
            mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_specail_intrduice)));

            flowLayout.setMode(0);

            mAdapter = new StringTagAdapter(_mActivity, mlist, mSelectTag);

        } else if (TextUtils.equals(title, Res.getString(R.string.expect_city))) {
            // Expect-city screen: single-select over the jobsexp array. The pick pushes
            // UserExpectCityFragment from the listener.
            tvTitle.setText(Res.getString(R.string.you_experience_city));
            linNomor.setVisibility(View.GONE);
            mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
            imgColose.setVisibility(View.GONE);
            imgBack.setVisibility(View.VISIBLE);
            imgSave.setVisibility(View.GONE);
            flowLayout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, mlist, mSelectTag);
        } else if (TextUtils.equals(title, Res.getString(R.string.job_selection))) {
            tvTitle.setVisibility(View.GONE);
            linNomor.setVisibility(View.GONE);
            mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
            imgColose.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.GONE);
            flowLayout.setMode(0);
            // Job-selection screen: multi-select mode capped at one tag, so img_save posts at most
            // one name.
            flowLayout.setMaxSelection(1);
            mAdapter = new StringTagAdapter(_mActivity, mlist, mSelectTag, 0x65);
            mAdapter.setLineNum(4);

        } else {
            // Every remaining title, expect_job among them, is multi-select with up to five tags
            // and is saved to the server by img_save.
            tvTitle.setText(Res.getString(R.string.select_you_want_job));
            linNomor.setVisibility(View.GONE);
            mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
            imgColose.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.GONE);
            flowLayout.setMode(0);
            flowLayout.setMaxSelection(5);
            mAdapter = new StringTagAdapter(_mActivity, mlist, mSelectTag, 0x65);
            mAdapter.setLineNum(4);

        }

        flowLayout.setAdapter(mAdapter);

        mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);
    }

    /**
     * Unregisters from EventBus to pair with the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onDestroyView() {


        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    /**
     * Handles the four ids that ButterKnife wires. Each branch first drops any click that
     * isFastDoubleClick flags as a repeat.
     */
    @OnClick({R.id.img_colose, R.id.rl_back, R.id.img_save, R.id.tv_nomor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_colose:
            case R.id.rl_back:
                if (CommonUtil.isFastDoubleClick()) return;
                _mActivity.onBackPressed();
                break;
            case R.id.tv_nomor:
                if (CommonUtil.isFastDoubleClick()) return;
                // Swaps in a new adapter built with an empty selection so every tag shows as
                // unselected. The listener has to be attached again because it belonged to the old
                // adapter.
                mAdapter = null;
                mSelectTag.clear();
                mAdapter = new StringTagAdapter(_mActivity, mlist, new ArrayList<String>());
                flowLayout.setAdapter(mAdapter);
                mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);
                // Stores the no_aboves string as the special-instructions result. It lasts until a
                // tag is picked, because the listener then rebuilds mLabels.
                mLabels = Res.getString(R.string.no_aboves);
                tvNomor.setPressed(true);
                tvNomor.setFocusable(true);
                tvNomor.setTextColor(Res.getColor(R.color.theme_color));
                tvNomor.setBackground(Res.getDrawable(R.drawable.bg_flow_selected));


                break;

            case R.id.img_save:
                if (CommonUtil.isFastDoubleClick()) return;
                // Special instructions are returned by event only. The list is rebuilt from
                // mSelectTag when tags are picked; with none picked, mLabels is kept, so the "none"
                // label set above is sent.
                if (title.equals(Res.getString(R.string.special_instructions))) {
                    ChangeUserResume changeUserResume = new ChangeUserResume();
                    changeUserResume.setmTytpe(23245);
                    if (mSelectTag != null && mSelectTag.size() > 0) {
                        mLabels = "";
                        for (int i = 0; i < mSelectTag.size(); i++) {
                            if (i == mSelectTag.size() - 1) {
                                mLabels = mLabels + mSelectTag.get(i);
                            } else {
                                mLabels = mLabels + mSelectTag.get(i) + ",";
                            }
                        }
                    }
                    changeUserResume.setUserSpecialPRD(mLabels);
                    EventBus.getDefault().post(changeUserResume);
                    _mActivity.onBackPressed();
                } else if (TextUtils.equals(title, Res.getString(R.string.job_selection))) {
                    // Appends "name," to mLabels for each pick. Starting from "" with [Cook], this
                    // yields "Cook,".
                    if (mSelectTag != null && mSelectTag.size() > 0) {
                        for (String list : mSelectTag) {
                            mLabels = mLabels + list + ",";
                        }
                    } else {
                        mLabels = "";
                    }
                    // With nothing picked, a toast asks for a selection and the screen stays open.
                    if (TextUtils.isEmpty(mLabels)) {
                        ToastUtil(Res.getString(R.string.plese_select_next));
                        return;
                    }
                    // mLabels is non-empty here, so dropping its last character removes the
                    // trailing comma: "Cook," becomes "Cook".
                    String jobName = mLabels.substring(0, mLabels.length() - 1);
                    JobData jobData = new JobData();
                    jobData.setJobName(jobName);
                    EventBus.getDefault().post(jobData);
                    _mActivity.onBackPressed();

                } else {
                    // Unlike the other branches, the trailing comma is kept. [A, B] sends "A,B,"
                    // as position_name, and no picks gives "".
                    mLabels = "";
                    for (String list : mSelectTag) {
                        mLabels = mLabels + list + ",";
                    }
                    Log.d("mselectTag222222==", mSelectTag.size() + "");
                    // Only the expect_job title refuses an empty value. For any other title
                    // reaching this branch, saveUserExpJob runs with mLabels "".
                    if (title.equals(Res.getString(R.string.expect_job))) {
                        if (TextUtils.isEmpty(mLabels)) {
                            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plese_select_next), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }
                    }

                    saveUserExpJob();
                }

                break;
            default:
                break;
        }
    }


    /**
     * 保存求职意向岗位
     */
    private void saveUserExpJob() {
        // Every field travels as a query parameter on this URI, which RequestBasicTask sends as a
        // POST. position_name carries mLabels exactly as onClick built it.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v7/resume/saveResumeIntentionPosition").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // mUserResume from the arguments must be present, since the resume id is read from it.
        builder.appendQueryParameter("id", mUserResume.getResume().getId());
        builder.appendQueryParameter("position_name", mLabels);

        // TaskHelper runs the task and reports through the callback; only onPostExecute does any
        // work.
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new RequestBasicTask(_mActivity, "saveUserExpSalary", builder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception result, BasicRequestResult integer, String data) {
                // FAIL and EXCEPTION share the network-error toast. On SUCESS, the server's status
                // string still decides between success and failure.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:

                        if (integer.getStatus().equals("success")) {

                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);

                            ToastUtil(Res.getString(R.string.savesucess));
                            // The result event and the back navigation go through BaseFragment's
                            // enqueueAction rather than running directly in the callback. mLabels
                            // is read when the action runs.
                            enqueueAction(new Runnable() {
                                @Override
                                public void run() {
                                    ChangeUserResume changeUserResume = new ChangeUserResume();
                                    changeUserResume.setmTytpe(1212133);
                                    changeUserResume.setUserJobs(mLabels);
                                    EventBus.getDefault().post(changeUserResume);
                                    _mActivity.onBackPressed();
                                }
                            });
                        } else {
                            Toast toast = Toast.makeText(_mActivity, "保存失败" + Res.getString(R.string.faliure), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object data) {

            }

        });
        helper.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPause(getContext());

        // Page tracking covers only the expect_job and work-experience titles. onPause ends the
        // same page name that this call starts.
        if (TextUtils.equals(title, Res.getString(R.string.expect_job))) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_qiwanggangwei);

        } else if (title.equals(Res.getString(R.string.tv_user_work_experience))) {

            MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_jingyangangwei);
        }

        MobclickAgent.onResume(getContext());
    }


    @Override
    public void onPause() {
        super.onPause();

        if (TextUtils.equals(title, Res.getString(R.string.expect_job))) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_qiwanggangwei);
        } else if (title.equals(Res.getString(R.string.tv_user_work_experience))) {

            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_jingyangangwei);
        }
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }


    /**
     * Receives every ChangeUserResume on the bus, including those this fragment posts. Only one
     * type code pops the fragment, and none of the codes posted in this class match it, so its own
     * events never pop it here.
     */
    @Subscribe
    public void changeResumeUserEducation(final ChangeUserResume changeUserResume) {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                if (changeUserResume.getmTytpe() == 232332245) {
                    pop();
                }

            }
        });


    }

}
