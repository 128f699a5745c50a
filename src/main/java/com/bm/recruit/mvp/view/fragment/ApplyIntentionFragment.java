/*
 * Screen that loads and saves a resume's job intention: the expected work city, the expected
 * positions and the expected monthly salary. On lazy init it builds the salary and city pickers
 * and parses a bundled province/city/area JSON into three parallel nested lists. It then asks the
 * presenter for the saved intention, and refreshUserWorkerInfo fills the views and keeps copies of
 * the loaded values. Picker and dialog callbacks update the selection fields and clear isEdit, and
 * the save button checks the three labels before sending a request map through the presenter.
 * refreshSaveApplyInfo posts an EventBus event and leaves the screen, while back presses compare
 * current and loaded state to decide whether to show the unsaved-changes dialog.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.AddWorkChangeBean;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.SaveApplyIntetionBean;
import com.bm.recruit.mvp.model.enties.UserApplyIntentionBean;
import com.bm.recruit.mvp.model.enties.userresume.GetJsonDataUtil;
import com.bm.recruit.mvp.model.enties.userresume.JsonBean;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AplyIntentionContract;
import com.bm.recruit.rxmvp.presenter.ApplyIntetionPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.ApplyIntentionDialog;
import com.bm.recruit.witgets.dialog.ExpectJoDialog;
import com.bm.recruit.witgets.dialog.RedPacketTipDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;

public class ApplyIntentionFragment extends BaseMvpFragment<ApplyIntetionPresenter> implements AplyIntentionContract.View {

    /**
     * Codes switched on in mHandler; the success and failed codes set isLoaded, which decides
     * whether the city picker may open.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    @Bind(R.id.job_salary_tv)
    TextView job_salary_tv;
    @Bind(R.id.job_statr_tv)
    TextView job_statr_tv;
    @Bind(R.id.job_post_tv)
    TextView job_post_tv;
    @Bind(R.id.apply_intention_button)
    Button apply_intention_button;

    /**
     * Becomes true only once mHandler processes the success message sent at the end of
     * initJsonData; until then tapping the city field shows a toast instead of the picker.
     */
    private boolean isLoaded = false;


    /**
     * Parallel picker data: options1Items[i] is a province, options2Items[i] holds that province's
     * city names, and options3Items[i][j] holds the area names of city j, so one set of picker
     * indices addresses all three.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private RedPacketTipDialog mRedPacketTipDialog;
    private Thread thread;
    /**
     * isEdit turns false when the user picks a city, a salary or a non-empty position set, and
     * then back shows the exit dialog; isRecruEdit stays true until a save succeeds or the user
     * chooses to leave.
     */
    private boolean isEdit = true;
    private boolean isRecruEdit = true;
    private boolean isSaveEdit = true;
    private OptionsPickerView pvUserEducation, pvUserHJAddress;
    private ArrayList<String> userExpSalary;
    private String mUserHJPrivence = "";
    private String mUserHJCity = "";
    private String mUserHJArea = "";
    /**
     * Values exactly as loaded from the server, kept apart from the editable fields so dealEqual
     * can compare them; they stay empty when nothing was loaded.
     */
    private String getPro_city = "";
    private String mSalaryFrom_get = "";
    private String mSalaryTo_get = "";
    /**
     * Salary range per picker index as from/to strings, in the same order as
     * R.array.exprence_moneys. For example, picking index 2 sets mSalaryFrom "2000" and mSalaryTo
     * "3000". refreshUserWorkerInfo also searches it in reverse to find which label to show for a
     * loaded range.
     */
    private String[][] userSaveSalary = new String[][]{
            {"0", "0"},
            {"0", "2000"},
            {"2000", "3000"},
            {"3000", "4000"},
            {"4000", "5000"},
            {"5000", "6000"},
            {"6000", "7000"},
            {"7000", "8000"},
            {"8000", "0"},
    };
    /**
     * Current salary range sent on save; it comes from the picker or, before any pick, from the
     * loaded intention.
     */
    private String mSalaryFrom = "";
    private String mSalaryTo = "";
    private String resumeID;
    private String type;
    /**
     * Carries the delayed close after the red packet dialog; onDestroyView clears its pending
     * tasks.
     */
    private final Handler timeHandler = new Handler();
    UserApplyIntentionBean.DataBean.ResumeIntentionBean resumeInfo;
    /**
     * mSelectTag holds the positions currently selected, and mlists holds the positions as loaded,
     * for comparison.
     */
    private ArrayList<String> mSelectTag;
    private String mLabels = "";
    private ExpectJoDialog exoectdialog;
    private ApplyIntentionDialog emplotipDialog;
    private ArrayList<String> mlists;


    /**
     * The type decides which event refreshSaveApplyInfo posts after a successful save;
     * "USER_Resume_info" posts a RefreshUrl event.
     */
    public static ApplyIntentionFragment newInstance(String resumeId, String type) {
        Bundle args = new Bundle();
        ApplyIntentionFragment fragment = new ApplyIntentionFragment();
        args.putString("resumeID", resumeId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a type argument, type reads as null in onCreate, so a save posts an
     * AddWorkChangeBean instead of RefreshUrl.
     */
    public static ApplyIntentionFragment newInstance(String resumeId) {
        Bundle args = new Bundle();
        ApplyIntentionFragment fragment = new ApplyIntentionFragment();
        args.putString("resumeID", resumeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_job_want_purpose;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectTag = new ArrayList<>();
        // getArguments is dereferenced directly, so the fragment must be created through one of
        // the newInstance methods.
        resumeID = getArguments().getString("resumeID");
        type = getArguments().getString("type");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth();
        // Resets this shared-preference flag to false every time the screen is set up.
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
        // The pickers and the salary list are built before the request is sent, since
        // setUserSalary, reached from the load response, reads userExpSalary.
        initPicket();
        // Runs on the calling thread; its success message is handled later by mHandler, so
        // isLoaded is not yet true when this returns.
        initJsonData();
        initSalarDialog();
        // Created before the request goes out so that refreshUserWorkerInfo can fill it.
        mlists = new ArrayList<>();
        setParames(resumeID);
        Log.i("简历id===", resumeID);
    }

    /**
     * 获取求职意向
     */
    public void setParames(String resumeID) {
        // Request map for loading the intention: app key, device id, the stored login token and
        // the resume id, passed to the presenter's getUserWorker.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("id", resumeID);
        getPresenter().getUserWorker(map);
    }

    /**
     * 初始化地址
     */
    private void initPicket() {
        // City picker; its columns are set from the parsed lists on each click, not here.
        pvUserHJAddress = new OptionsPickerView<>(_mActivity);
        pvUserHJAddress.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                try {
                    // Any completed selection marks the screen edited, so leaving by back shows
                    // the exit dialog.
                    isEdit = false;
                    // The three picker indices address the parallel lists; the area is stored but
                    // only province and city are shown and saved. An out-of-range index throws and
                    // is ignored, so fields set before the throw keep their new values.
                    mUserHJPrivence = options1Items.get(options1).getName();
                    mUserHJCity = options2Items.get(options1).get(option2);
                    mUserHJArea = options3Items.get(options1).get(option2).get(option3);
                    // Shown as "province city" with one space, the same format that
                    // refreshUserWorkerInfo stores in getPro_city.
                    job_statr_tv.setText(mUserHJPrivence + " " + mUserHJCity);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @OnClick({R.id.job_salary_tv, R.id.job_statr_tv, R.id.job_post_tv, R.id.apply_intention_button, R.id.rl_back})
    public void onViewClicked(View view) {
        // Clicks arriving too soon after the previous one are dropped before any branch runs.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.job_salary_tv:
                hideSoftInput();
                pvUserEducation.show();
                break;
            case R.id.job_statr_tv:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (isLoaded) {
                        // Only the province and city levels are passed, so the picker shows two
                        // columns, with the second linked to the first.
                        pvUserHJAddress.setPicker(options1Items, options2Items, true);
                        pvUserHJAddress.setCyclic(false);
                        if (!pvUserHJAddress.isShowing()) {
                            pvUserHJAddress.show();
                        }
                    } else {
                        ToastUtil("地址解析失败，请稍后重试");
                    }
                }
                break;
            case R.id.job_post_tv:
                showExpectJob();
                break;
            case R.id.apply_intention_button:
                // Each label still showing the "请选择" placeholder blocks the save with a toast; the
                // checks run city, position, salary, so only the first missing field is reported.
                if (job_statr_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望就业的城市");
                    return;
                } else if (job_post_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望岗位");
                    return;
                } else if (job_salary_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望薪资");
                    return;
                } else {
                    // Positions are joined with a comma after each one, so ["A","B"] is sent as
                    // "A,B," in position_name.
                    mLabels = "";
                    for (String item : mSelectTag) {
                        mLabels = mLabels + item + ",";
                    }
                    saveUserResume(resumeID, mUserHJPrivence, mUserHJCity, mLabels, mSalaryFrom, mSalaryTo);
                }
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }


    public void initSalarDialog() {
        pvUserEducation = new OptionsPickerView<>(_mActivity);
        // The display strings come from a resource array whose order must match the rows of
        // userSaveSalary.
        userExpSalary = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));   //获取期望薪资的集合
        pvUserEducation.setPicker(userExpSalary);          //解析选项
        pvUserEducation.setCyclic(false);             //是否循环
        pvUserEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                try {
                    isEdit = false;
                    // The label and the saved range come from the same index; an index beyond
                    // userSaveSalary throws after the label is set, and the exception is caught.
                    setUserSalary(options1);
                    mSalaryFrom = userSaveSalary[options1][0];
                    mSalaryTo = userSaveSalary[options1][1];
                } catch (IndexOutOfBoundsException ignored) {

                }
            }
        });
    }

    /**
     * Expects initSalarDialog to have filled userExpSalary; it is called from the salary picker
     * and from the load response.
     */
    private void setUserSalary(int options1) {
        job_salary_tv.setText(userExpSalary.get(options1));      //薪资输入框中显示文本
    }

    @Override
    public void onDestroyView() {
        // Dismisses the red packet dialog and drops pending timeHandler tasks, so the delayed
        // close cannot run after the view is gone.
        super.onDestroyView();
        /*防止窗口泄漏*/
        if (mRedPacketTipDialog != null) {
            mRedPacketTipDialog.dismiss();
        }
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected ApplyIntetionPresenter getPresenter() {
        // Every call builds a new presenter for this activity and view.
        return new ApplyIntetionPresenter(_mActivity, this);
    }

    //解析城市数据
    private void initJsonData() {
        // Reads the bundled asset and builds options2Items and options3Items in the same order as
        // options1Items, keeping the three lists index-aligned.
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String result = getJsonDataUtil.getJson(_mActivity, "provinceresume.json");
        ArrayList<JsonBean> jsonBean = parseData(result);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<String>();
            ArrayList<ArrayList<String>> Area_List = new ArrayList<ArrayList<String>>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                String CityName = jsonBean.get(i).getCityList().get(j).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<String>();
                // A city with a null or empty area list gets a single empty string, so every
                // third-level list has at least one entry; for example, a city with no areas gives
                // [""].
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int k = 0; k < jsonBean.get(i).getCityList().get(j).getArea().size(); k++) {
                        String AreaName = jsonBean.get(i).getCityList().get(j).getArea().get(k);
                        City_AreaList.add(AreaName);
                    }
                }
                Area_List.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Area_List);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses each array element into a JsonBean with Gson. On any exception it sends the failed
     * message and returns the entries parsed so far, so invalid text yields an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);

                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. MSG_LOAD_DATA starts at most one background thread for initJsonData, guarded
     * by the null check on thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    isLoaded = false;
                    break;
            }
        }
    };

    /**
     * 弹窗期望岗位
     */
    public void showExpectJob() {
        // A new dialog is built on each tap and seeded with mSelectTag, so earlier choices show as
        // selected. Its subscribe listener replaces mSelectTag with the dialog's selection as it
        // changes.
        exoectdialog = new ExpectJoDialog(_mActivity);
        ArrayList<String> joblist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
        exoectdialog.setData(mSelectTag, joblist);
        exoectdialog.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectList) {
                mSelectTag.clear();
                mSelectTag.addAll(selectList);
                Log.d("mselectTag=44=", "" + selectList.size());
            }
        });
        exoectdialog.show(2);
        exoectdialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int btnID) {
                switch (btnID) {
                    case R.id.cancle_schedule:
                        exoectdialog.dismiss();
                        break;
                    case R.id.ok_expect_tv:
                    case R.id.exit:
                        // On confirm, the label puts a space before each position, so ["A","B"]
                        // shows " A B". An empty selection restores the placeholder and leaves
                        // isEdit alone. Cancel only dismisses, but mSelectTag already holds
                        // whatever the listener last reported.
                        mLabels = "";
                        for (String item : mSelectTag) {
                            mLabels = mLabels + " " + item;
                        }
                        if (StringUtils.isEmpty(mLabels)) {
                            job_post_tv.setText("请选择");
                        } else {
                            isEdit = false;
                            job_post_tv.setText(mLabels);
                        }
                        Log.d("mselectTag==期望工作", "" + mLabels);
                        exoectdialog.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * 弹窗退出
     */
    public void showExitDialog() {
        // Asks before leaving with unsaved changes; the close icon is hidden, so the dialog offers
        // only the leave and stay buttons.
        emplotipDialog = new ApplyIntentionDialog(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, "你的求职意向还未保存，你确认要退出吗？");
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int btnID) {
                switch (btnID) {
                    case R.id.save_exit:
                        emplotipDialog.dismiss();
                        // Both flags are set before onBackPressed, so onBackPressedSupport lets
                        // the back through instead of reopening this dialog.
                        isEdit = true;
                        isRecruEdit = false;
                        isSaveEdit = false;
                        _mActivity.onBackPressed();
                        break;
                    case R.id.img_colose:
                    case R.id.exit:
                        // Staying only dismisses the dialog; the edit flags are unchanged, so the
                        // next back asks again.
                        emplotipDialog.dismiss();
                        isSaveEdit = true;
                        break;
                }
            }
        });
    }

    /**
     * 保存求职意向
     */
    public void saveUserResume(String resume_info_id, String province, String cityname, String position, String salaryfrom, String salaryto) {
        // Save request: county and address are sent empty and salary_type is always monthly; the
        // presenter's setApplyIntentionInfo sends it.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("resume_info_id", resume_info_id);
        map.put("province_name", province);
        map.put("city_name", cityname);
        map.put("position_name", position);
        map.put("county_name", "");
        map.put("address", "");
        map.put("salary_type", "月薪");
        map.put("salary_from", salaryfrom);
        map.put("salary_to", salaryto);

        getPresenter().setApplyIntentionInfo(map);
    }

    /**
     * 弹出红包提示弹窗
     */
    public void dialogRedPackage(String godNum) {
        // Created once and reused, so repeated calls only update the number and show it again;
        // onDestroyView dismisses it.
        if (mRedPacketTipDialog == null) {
            mRedPacketTipDialog = new RedPacketTipDialog(_mActivity);
        }
        mRedPacketTipDialog.setGodNum(godNum);
        mRedPacketTipDialog.show(1);
    }

    @Override
    public boolean onBackPressedSupport() {
        super.onBackPressedSupport();     //点击返回的时候调用的方法
        // While unsaved since load and dealEqual is false, the back is consumed and the dialog
        // shown. Otherwise any picker or position change also shows the dialog. Returning false
        // lets the back proceed, which is the case after a save has set both flags.
        if (isRecruEdit && !dealEqual()) {
            showExitDialog();
            return true;
        } else if (!isEdit) {   //普通返回
            showExitDialog();
            return true;
        }

        return false;
    }

    //判断是否编辑过简历是否需要弹层
    public boolean dealEqual() {
        // With loaded data, this returns true if any one of city, salary from, salary to matches
        // its loaded value, or if every current position is among the loaded ones. For example,
        // changing only the city still leaves the salary strings equal, so it returns true.
        if (resumeInfo != null) {
            if ((StringUtils.isEmpty(getPro_city)) && StringUtils.isEmpty(mSalaryFrom_get) && StringUtils.isEmpty(mSalaryTo_get)) {
                if (mlists == null && mlists.size() <= 0) {
                    return false;
                }
            }
            return (getPro_city.equals(job_statr_tv.getText())) || (mSalaryFrom_get.equals(mSalaryFrom)) || (mSalaryTo_get.equals(mSalaryTo)) || mlists.containsAll(mSelectTag);
        } else if ((job_statr_tv.getText().toString().equals("请选择")) && job_post_tv.getText().toString().equals("请选择") && job_salary_tv.getText().toString().equals("请选择")) {
            return true;   //没编辑过简历且无任何填写
        } else {
            return false;   //没编辑过简历有填写内容返回时需弹框
        }
    }

    @Override
    public void showToast(String message) {
        this.ToastUtil(message);
    }

    /**
     * 请求求职意向成功
     */
    @Override
    public void refreshUserWorkerInfo(UserApplyIntentionBean bean) {
        // Acts only when the message is "操作成功" and the code is 10000; any other response leaves
        // the screen unchanged.
        if (bean != null) {
            if (TextUtils.equals(bean.getMsg(), "操作成功") && bean.getCode() == 10000) {  //请求成功
                if (bean.getData() != null) {
                    UserApplyIntentionBean.DataBean.ResumeIntentionBean resulume = bean.getData().getResumeIntention();
                    if (resulume != null) {
                        // Shows the loaded positions with a space after each one, and sets both
                        // mSelectTag and mlists to them, so the current and loaded sets start
                        // equal.
                        if (resulume.getExpectFunc() != null && resulume.getExpectFunc().size() > 0) {
                            List<String> list_job = resulume.getExpectFunc();
                            String mjob = "";
                            if (list_job != null && list_job.size() > 0) {
                                for (String item : list_job) {
                                    mjob = mjob + item + " ";
                                }
                            }
                            job_post_tv.setText(mjob + "");
                            mSelectTag.clear();
                            mSelectTag.addAll(list_job);
                            mlists.clear();
                            mlists.addAll(list_job);
                        }
                    }
                    if (resulume != null) {
                        if (resulume.getWorkingPlace() != null) {
                            UserApplyIntentionBean.DataBean.ResumeIntentionBean.WorkingPlaceBean workingPlace = resulume.getWorkingPlace();
                            mUserHJPrivence = workingPlace.getProvinceName();
                            mUserHJCity = workingPlace.getCityName();
                            // The label and getPro_city are set only when both names are
                            // non-empty, but mUserHJPrivence and mUserHJCity take the loaded
                            // values either way.
                            if (!StringUtils.isEmpty(mUserHJPrivence) && !StringUtils.isEmpty(mUserHJCity)) {
                                getPro_city = mUserHJPrivence + " " + mUserHJCity;
                                job_statr_tv.setText(mUserHJPrivence + " " + mUserHJCity);
                            }
                        }
                    }
                    /*赋值求职意向*/
                    if (resulume != null) {
                        // A non-null resumeInfo switches dealEqual to comparing against the loaded
                        // values.
                        resumeInfo = resulume;
                        if (!StringUtils.isEmpty(resulume.getSalaryFrom())) {
                            mSalaryFrom = resulume.getSalaryFrom();
                        }
                        if (!StringUtils.isEmpty(resulume.getSalaryTo())) {
                            mSalaryTo = resulume.getSalaryTo();
                        }

                        /*数据用于判断数据是否改变*/
                        if (!StringUtils.isEmpty(resulume.getSalaryFrom())) {
                            mSalaryFrom_get = resulume.getSalaryFrom();
                        }
                        if (!StringUtils.isEmpty(resulume.getSalaryTo())) {
                            mSalaryTo_get = resulume.getSalaryTo();
                        }

                        // Reverse lookup of the loaded pair in userSaveSalary; for example,
                        // ("3000","4000") gives index 3 and shows the fourth salary string. A pair
                        // with no matching row leaves the salary label unchanged.
                        String[] SaveSalarys = new String[]{resulume.getSalaryFrom(), resulume.getSalaryTo()};
                        int index = -1;
                        for (int i = 0; i < userSaveSalary.length; i++) {
                            String[] salary = userSaveSalary[i];
                            if (salary[0].equals(SaveSalarys[0]) && salary[1].equals(SaveSalarys[1])) {
                                index = i;
                            }
                        }
                        if (index != -1) {
                            setUserSalary(index);
                        }
                    }
                }
            }
        }


    }

    /**
     * 求职意向设置成功
     */
    @Override
    public void refreshSaveApplyInfo(SaveApplyIntetionBean bean) {
        if (bean != null) {
            // Same success test as the load; clearing isEdit and isRecruEdit lets the following
            // onBackPressed leave without the exit dialog.
            if (TextUtils.equals("操作成功", bean.getMsg()) && bean.getCode() == 10000) {
                AddWorkChangeBean addWorkChangeBean = new AddWorkChangeBean();  //刷新EventBus
                isEdit = true;
                isRecruEdit = false;
                // The type from the arguments picks which event is posted; each event carries a
                // fixed code set here.
                if (TextUtils.equals(type, "USER_Resume_info")) {
                    EventBus.getDefault().post(new RefreshUrl(1314551));
                } else {
                    addWorkChangeBean.setmTytpe(232332245);
                    EventBus.getDefault().post(addWorkChangeBean);
                }
                isSaveEdit = false;
                if (bean.getData() != null) {
                    // A non-empty value other than "0" is passed to the red packet dialog, and
                    // after 2000 ms the dialog is dismissed and the screen left. "0" or null
                    // leaves at once, while an empty string leaves the screen open.
                    String data = bean.getData();
                    if (!StringUtils.isEmpty(data)) {
                        if (!data.equals("0")) {
                            dialogRedPackage(data);
                            if (timeHandler != null) {
                                timeHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRedPacketTipDialog.dismiss();
                                        _mActivity.onBackPressed();
                                    }
                                }, 2000);
                            }
                        } else {
                            _mActivity.onBackPressed();
                        }
                    }
                } else {
                    _mActivity.onBackPressed();
                }

            }
        }
    }


    /**
     * EventBus subscriber for RefreshUrl events; its body is empty, so received events change
     * nothing here.
     */
    @Subscribe
    public void applyIntent(RefreshUrl refreshUrl) {

    }
}
