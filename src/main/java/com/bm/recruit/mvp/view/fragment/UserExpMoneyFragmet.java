/*
 * Lets the user pick an expected salary range for a resume from a single-choice list, then posts
 * it to the server and moves on. Factory arguments are read in onCreate, views are bound in
 * onCreateView, and onLazyInitView fills the list and wires the clicks. A row click stores a
 * from/to pair, which the save button sends through saveUserExpMoney. On success the next screen
 * depends on the befrom argument; on failure a toast is shown.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserExpMoneyAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserExpMoney;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserExpMoneyFragmet extends BaseFragment {

    @Bind(R.id.img_colose)
    ImageView imgColose;

    @Bind(R.id.tv_save)
    TextView tvSave;

    @Bind(R.id.rv_user_exp_money)
    RecyclerView rvUserExpMoney;

    /**
     * Resume id sent as the id query parameter and passed on to the city step; read from the
     * arguments in onCreate.
     */
    private String mResumeID;

    private static final String RESUMEID = "RESUMEID";

    /**
     * Each factory stores its values in the argument bundle so they survive fragment re-creation;
     * this one leaves befrom and updateresume out, so onCreate reads null and -1.
     */
    public static UserExpMoneyFragmet newInstance(String resumeId) {
        Bundle args  = new Bundle();
        args.putString(RESUMEID, resumeId);
        UserExpMoneyFragmet moneyFragmet = new UserExpMoneyFragmet();
        moneyFragmet.setArguments(args);
        return moneyFragmet;
    }

    public static UserExpMoneyFragmet newInstance(String resumeId, String beFrom) {
        Bundle args  = new Bundle();
        args.putString(RESUMEID, resumeId);
        args.putString("befrom", beFrom);
        UserExpMoneyFragmet moneyFragmet = new UserExpMoneyFragmet();
        moneyFragmet.setArguments(args);
        return moneyFragmet;
    }

    /**
     * updateresume is only forwarded when befrom is recruitmentspecial, to UserExpectCityFragment
     * after a successful save.
     */
    public static UserExpMoneyFragmet newInstance(String resumeId, String beFrom, int updateresume) {
        Bundle args  = new Bundle();
        args.putString(RESUMEID, resumeId);
        args.putString("befrom", beFrom);
        args.putInt("updateresume", updateresume);
        UserExpMoneyFragmet moneyFragmet = new UserExpMoneyFragmet();
        moneyFragmet.setArguments(args);
        return moneyFragmet;
    }

    /**
     * Route key: overseaswork changes both the button label and the success path,
     * recruitmentspecial only the success path; any other value, null included, takes the default
     * path.
     */
    private String mBeFrom;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null here only because every factory calls setArguments; creating
        // the fragment any other way throws a NullPointerException on this line.
        mResumeID = getArguments().getString(RESUMEID);
        mBeFrom = getArguments().getString("befrom");
        mUpdateResumeFromRecruitment = getArguments().getInt("updateresume", -1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onLazyInitView dereferences rvUserExpMoney, imgColose and tvSave, so it relies on this
        // binding having happened first.
        View view = inflater.inflate(R.layout.fragment_user_exp_money, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private int position;
    /**
     * Indexed by list position: row i sends salary_from userSaveSalary[i][0] and salary_to
     * userSaveSalary[i][1], e.g. row 2 sends 2000 and 3000, row 0 sends 0 and 0.
     */
    private String[][] userSaveSalary;
    /**
     * Both stay null until a row is tapped, which is the state the save click checks for.
     */
    private String mUserExpMoneyFrom;
    private String mUserExpMoneyTo;
    private UserExpMoneyAdapter userExpMoneyAdapter;

    {
        // salary_from / salary_to for each position of the salary list
        userSaveSalary = new String[][]{{"0", "0"}, {"0", "2000"}, {"2000", "3000"}, {"3000", "4000"}
                , {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"}, {"8000", "0"}};
    }


    /**
     * -1 when the factory used did not supply updateresume.
     */
    private int mUpdateResumeFromRecruitment;
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rvUserExpMoney.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        userExpMoneyAdapter = new UserExpMoneyAdapter(rvUserExpMoney);

        // Each string of the resource array becomes one unchecked row; the array must have no more
        // entries than userSaveSalary's nine, or tapping a later row throws
        // ArrayIndexOutOfBoundsException.
        String[] sexarr = _mActivity.getResources().getStringArray(R.array.exprence_moneys);
        List<String> sexList = new ArrayList<String>(Arrays.asList(sexarr));
        final List<UserExpMoney> moneyList = new ArrayList<>();
        for (String s : sexList) {
            moneyList.add(new UserExpMoney(s, false));
        }
        userExpMoneyAdapter.setData(moneyList);
        rvUserExpMoney.setAdapter(userExpMoneyAdapter);
        userExpMoneyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Taps that CommonUtil.isFastDoubleClick reports as too quick are dropped, here
                // and on both buttons.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Clearing every row before checking the tapped one keeps exactly one row
                // selected; notifyDataSetChanged then redraws all rows.
                for (UserExpMoney money : moneyList) {
                    money.setIschken(false);
                }
                moneyList.get(i).setIschken(true);
                userExpMoneyAdapter.notifyDataSetChanged();
                mUserExpMoneyFrom = userSaveSalary[i][0];
                mUserExpMoneyTo = userSaveSalary[i][1];
            }
        });

        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                _mActivity.onBackPressed();
            }
        });

        // The label reads save only for overseaswork, whose success path returns to the previous
        // screen; every other caller goes on to the city step, so it reads next.
        if (TextUtils.isEmpty(mBeFrom) || !TextUtils.equals(mBeFrom, "overseaswork")) {
            tvSave.setText(Res.getString(R.string.next));
        } else {
            tvSave.setText(Res.getString(R.string.save));
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Every table entry is a non-empty string, so this only stops a save before any
                // row is tapped; row 0, sending 0 and 0, passes.
                if (TextUtils.isEmpty(mUserExpMoneyFrom) || TextUtils.isEmpty(mUserExpMoneyTo)) {
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plese_select_expmonry), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                saveUserExpMoney();
            }
        });
    }

    /**
     * Builds a POST request whose fields are all query parameters on the URL, with salary_type
     * fixed at 1, and runs it through TaskHelper; the callback shows a loading dialog before the
     * request and stops it afterwards.
     */
    private void saveUserExpMoney() {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder button_url = Uri.parse("https://life-api.recruit.example/api/v7/resume/saveResumeIntentionSalary").buildUpon();
        button_url.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        button_url.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        button_url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        button_url.appendQueryParameter("salary_type", "1");
        button_url.appendQueryParameter("id", mResumeID);
        button_url.appendQueryParameter("salary_from", mUserExpMoneyFrom);
        button_url.appendQueryParameter("salary_to", mUserExpMoneyTo);
        taskHelper.setTask(new RequestBasicTask(_mActivity, "saveUserExpMoney", button_url, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                //准备请求,初始化UI
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String testurl) {
                // Stopped before the switch so the dialog closes on every code, including those
                // that fall to default.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // overseaswork posts a RefreshUrl event for subscribers and goes back;
                        // recruitmentspecial opens the city step carrying befrom and the update
                        // flag; all other callers open it with the shorter factory.
                        if (!TextUtils.isEmpty(mBeFrom) && TextUtils.equals(mBeFrom, "overseaswork")) {
                            //海外工作
                            EventBus.getDefault().post(new RefreshUrl(4440002));
                            _mActivity.onBackPressed();
                        } else if (!TextUtils.isEmpty(mBeFrom) && TextUtils.equals(mBeFrom, "recruitmentspecial")) {
                            startWithPop(UserExpectCityFragment.newInstance(mResumeID, Res.getString(R.string.expect_city), "", null,
                                    99, mBeFrom, mUpdateResumeFromRecruitment));
                        } else {
                            startWithPop(UserExpectCityFragment.newInstance(mResumeID, Res.getString(R.string.expect_city), "", null, 99));
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, com.bm.recruit.util.Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields, as the binder's unbind shows, so the fragment no
        // longer holds the destroyed views.
        ButterKnife.unbind(this);
    }
}
