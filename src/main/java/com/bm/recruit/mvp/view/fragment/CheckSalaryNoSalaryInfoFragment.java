/*
 * Shows a screen with an online-service entry, a find-job entry and a short list of recommended
 * jobs. Lazy init builds a vertical list and then requests the first three jobs, and the
 * recommendation block is shown only when at least one comes back. All clicks go through
 * onViewClicked. The service buttons open ChatActivity after a login/bind check, and find-job and
 * list items open PlatformForFragmentActivity with a type code. EventBus registration lets
 * refreshData retry the chat once a RefreshUrl event carries one of the two request codes.
 * initJobListAdapter must run before getRecommentJob, because the fetch callback writes into the
 * list and adapter it creates.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckSalaryNoSalaryInfoFragment extends BaseFragment {

    /**
     * Filled by the view binder in onCreateView and set to null again in onDestroyView.
     */
    @Bind(R.id.recycleview)
    RecyclerView mRecycler;
    /**
     * Its visibility follows the fetch result: VISIBLE when jobs arrive, GONE when the response is
     * empty.
     */
    @Bind(R.id.recomment_job_layout)
    LinearLayout recommentjob_layout;
    /**
     * Backing list shared by the adapter and the fetch callback; it stays null until
     * initJobListAdapter runs.
     */
    private List<JobDataModel.JobModel> mJObListData;
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;

    /**
     * Both codes go to IsLoginAndBindPhone and are matched again in refreshData, so the two places
     * must use the same values.
     */
    private static final int mToLoginhxFriend = 0X76500;
    private static final int mToBindhxFriend = 0X76501;

    public static CheckSalaryNoSalaryInfoFragment newInstance() {
        // The arguments Bundle is empty; the fragment reads no arguments.
        Bundle bundle = new Bundle();
        CheckSalaryNoSalaryInfoFragment mainFragment = new CheckSalaryNoSalaryInfoFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_checksalary_nosalaryinfo, container, false);
        ButterKnife.bind(this, rootView);
        // Registration happens on each view creation and is paired with unregister in
        // onDestroyView, so refreshData only receives events while a view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The adapter must exist before the request starts, or the callback would find
        // mJObListData and mHomeJobListDataAdapter null.
        initJobListAdapter();
        getRecommentJob();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // The tag matches the one given to the request task in getRecommentJob, so requests still
        // tagged "getgoodjobs" are cancelled with the view.
        MyVolley.cancleQueue("getgoodjobs");
    }

    private void initView() {
    }

    @OnClick({R.id.img_service, R.id.tv_consulting_service, R.id.find_job, R.id.rl_back})
    public void onViewClicked(View view) {
        // img_service falls through into tv_consulting_service, so both ids open the same chat.
        switch (view.getId()) {
            case R.id.img_service://  在线咨询
            case R.id.tv_consulting_service:
                if (!CommonUtil.isFastDoubleClick()) {
                    connectServerOnLine();
                }
                break;
            case R.id.find_job://     找工作
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle goodJobForthFragment = new Bundle();
                    // PlatformForFragmentActivity reads "type" to decide what to show; list items
                    // pass 55 instead.
                    goodJobForthFragment.putInt("type", 67);
                    PlatformForFragmentActivity.newInstance(_mActivity, goodJobForthFragment);
                }
                break;
            case R.id.rl_back:  //返回
                // The back button skips the double-click guard.
                _mActivity.onBackPressed();
                break;
        }
    }

    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        // Rows inflate item_good_job_forth; fillItemData resets every view it touches on each
        // call, so a recycled row keeps nothing from its previous job.
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                // Only the exact string "1" shows the hot badge; null or any other value hides it.
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                // slanted_tv_hot is hidden in both branches; only img_fullday depends on the
                // title.
                if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                //工作类型
                if (TextUtils.equals(model.getWorkType(), "5")) {//小时兼职
                    if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())) {
                        helper.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(model.getMonthSalaryFrom()) && !TextUtils.isEmpty(model.getMonthSalaryTo())) {
                        helper.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                        helper.setText(R.id.unit_money, "元/月");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                }

                //悬赏价格
                if (!TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, (model.getRewardPrice() + "元"));
                } else {
                    // INVISIBLE rather than GONE keeps the reward slot's space, so the rest of the
                    // row does not shift.
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                }

                // Location prefers county over city, then appends "·" and the time. County "" with
                // city "X" and time "T" gives "X·T"; with no county or city it gives "·T", and
                // with nothing at all an empty string.
                String timeStr = "";
                if (TextUtils.isEmpty(model.getCountyText())) {
                    if (!TextUtils.isEmpty(model.getCityText())) {
                        timeStr += model.getCityText();
                    }
                } else {
                    timeStr += model.getCountyText();
                }
                if (!TextUtils.isEmpty(model.getTimeString())) {
                    timeStr += ("·" + model.getTimeString());
                }
                helper.setText(R.id.tv_focus, timeStr);


                if (TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // At most three comma-separated labels are shown, and any beyond the third are
                    // ignored. For example, "a,b" fills label01 and label02 and leaves label03
                    // invisible with empty text.
                    if (model.getJobLabel().contains(",")) {
                        String[] split = model.getJobLabel().split(",");
                        // String.split drops trailing empty pieces, so a label such as "," gives
                        // length 0 and this branch hides label01.
                        if (split.length < 1) {
                            helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                        } else {
                            helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_label01, split.length >= 1 ? split[0] : "");

                        // 按标签数量设置 tv_label02 的 Visibility
                        if (split.length < 2) {
                            helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        } else {
                            helper.getView(R.id.tv_label02).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_label02, split.length >= 2 ? split[1] : "");

                        // 按标签数量设置 tv_label03 的 Visibility
                        if (split.length < 3) {
                            helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                        } else {
                            helper.getView(R.id.tv_label03).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_label03, split.length >= 3 ? split[2] : "");
                    } else {
                        // With no comma, the whole label string goes in the first slot.
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }

                //不显示标签
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_company_name, (model.getTitle()));
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    // Text is set explicitly even when the name is empty, so a recycled row does
                    // not show the previous job's company.
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                // The placeholder image is used both while loading and on error, so a failed logo
                // load falls back to the default image.
                Glide.with(_mActivity)
                        .load(model.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));
            }
        };
        // The list is still empty here; rows appear only after the fetch fills it.
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.setHasFixedSize(true);
        // The RecyclerView holds the header/footer wrapper, not the adapter itself.
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //重复点击
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
                    Bundle goodJobForthFragment = new Bundle();
                    goodJobForthFragment.putInt("type", 55);
                    goodJobForthFragment.putString("jobId", mHomeJobListDataAdapter.getData().get(position).getJobId());
                    goodJobForthFragment.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, goodJobForthFragment);
                }
            }
        });
    }

    private void getRecommentJob() {
        Uri url = Uri.parse("https://api.jobs.example/rest/job/v5/findJobListByZebra");
        Uri.Builder builder = url.buildUpon();
        // pageNumber 1 with pageSize 3 asks for at most three jobs. The other parameters are fixed
        // filter and sort values, and jobLabel is sent as an empty value.
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        builder.appendQueryParameter("education", "不限");
        builder.appendQueryParameter("jobLabel", "");
        builder.appendQueryParameter("jobType", "不限");
        builder.appendQueryParameter("pageNumber", "1");
        builder.appendQueryParameter("pageSize", "3");
        builder.appendQueryParameter("sort", "0");
        builder.appendQueryParameter("salarytotal", "0");
        builder.appendQueryParameter("salaryType", "2");
        Log.d("url==", builder.toString());
        TaskHelper<JobDataModel, String> taskHelper = new TaskHelper<>();
        // The tag "getgoodjobs" is what onDestroyView cancels on; GET results are parsed into
        // JobDataModel.
        JoneBaseRequestTask mMaintenenceOrderTask = new JoneBaseRequestTask(_mActivity, builder, "getgoodjobs", Request.Method.GET, JobDataModel.class);
        taskHelper.setTask(mMaintenenceOrderTask);
        taskHelper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int precent, long cur, long count, Object o) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel uploadSquareImageBeanSquareImageBean, String bytes) {
                // FAIL and EXCEPTION both show the network error toast; any other code falls
                // through with no action.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // A null body, null data or an empty list all hide the recommendation
                        // block and leave the current rows unchanged.
                        if (uploadSquareImageBeanSquareImageBean != null && uploadSquareImageBeanSquareImageBean.getData() != null && uploadSquareImageBeanSquareImageBean.getData().size() > 0) {
                            recommentjob_layout.setVisibility(View.VISIBLE);
                            // clear then addAll replaces the contents of the same list object the
                            // adapter was given. setData is called again so the adapter picks up
                            // the new rows.
                            mJObListData.clear();
                            mJObListData.addAll(uploadSquareImageBeanSquareImageBean.getData());
                            mHomeJobListDataAdapter.setData(mJObListData);
                        } else {
                            recommentjob_layout.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        // Results arrive in onPostExecute above; nothing after this line depends on them.
        taskHelper.execute();

    }

    /**
     * 刷新URL
     *
     * @param refreahurl
     */
    @Subscribe
    public void refreshData(RefreshUrl refreahurl) {
        // Only the two request codes from connectServerOnLine trigger a retry; any other
        // RefreshUrl value is ignored.
        switch (refreahurl.getmValue()) {
            case mToLoginhxFriend:
            case mToBindhxFriend:
                connectServerOnLine();
                break;
        }
    }

    private void connectServerOnLine() {
        // The two codes are handed over so a later RefreshUrl event can be matched in refreshData.
        // When the check returns false, no chat is opened on this call.
        boolean isLogin = IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend);
        if (isLogin) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            // The three user id extras share one value under different key spellings.
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "kefuchannelimid_000000");
            intent.putExtra("userid", "kefuchannelimid_000000");
            intent.putExtra("fromUserid", "kefuchannelimid_000000");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            // userLogo is added only when a stored image path exists; toUserLogo is always sent
            // empty.
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }
}
