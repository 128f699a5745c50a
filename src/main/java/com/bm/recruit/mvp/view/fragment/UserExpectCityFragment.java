/*
 * Lets the user choose an expected city for a resume in two steps, province then city, and save it
 * to the server. A province-mode instance reads a bundled JSON asset on a background thread into a
 * province list and a province-to-cities map, and shows the provinces as single-choice tags.
 * Picking a province replaces that instance with a city-mode instance that carries the province
 * and its cities. The city-mode instance remembers the tapped city, and its save button POSTs the
 * resume id, province and city. On success it posts EventBus events and goes back. The flag read
 * in onCreate decides layout, listener behaviour, cleanup and analytics page names.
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
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.userresume.GetJsonDataUtil;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeExpectCity;
import com.bm.recruit.mvp.model.task.UserExpectCityUpdataTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class UserExpectCityFragment extends BaseFragment {
    /**
     * Argument bundle keys; SELECTCITYS holds the province's cities and is read only in the city
     * modes.
     */
    private static final String RESUME_ID = "RESUME_ID";
    private static final String TITLE = "TITLE";
    private static final String PRESELECT = "PRESELECT";
    private static final String FLAG = "FLAG";
    private static final String SELECTCITYS = "SELECTCITYS";

    //第一次进入 省份页面选择
    public static final int FLAG_P = 0;
    //第二次进入 城市页面选择
    public static final int FLAG_C = 1;

    /**
     * FLAG_P_ONECLICK and FLAG_C_ONECLICK lay out the page like FLAG_P and FLAG_C. The province
     * one forwards the update-resume value to the city page, and the city one also posts a
     * tracking event after a successful save.
     */
    public static final int FLAG_P_ONECLICK = 99;
    public static final int FLAG_C_ONECLICK = 100;

    private String resumeId;
    private String title;
    /**
     * In city mode this is the province picked on the previous page; it is shown in
     * tv_select_province and sent as province_name.
     */
    private String preSelect;
    private int flag;
    /**
     * Last city tag chosen; it stays null until the user picks one, and save is refused while it
     * is empty.
     */
    private String currentSelect;
    /**
     * Filled by initProviceData; the province adapter is built on this same list object, so
     * notifying it later shows the loaded names.
     */
    private List<String> provinceLists = new ArrayList<>();
    private Map<String, ArrayList<String>> provinceMaps = new HashMap<>();
    /**
     * City-mode copy of the SELECTCITYS argument, displayed by the adapter.
     */
    private List<String> cityLists = new ArrayList<>();

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.img_colose)
    ImageView img_colose;
    @Bind(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.ll_expect_city)
    LinearLayout ll_expect_city;
    @Bind(R.id.tv_select_province)
    TextView tv_select_province;
    @Bind(R.id.flow_layout)
    TagFlowLayout flow_layout;
    /**
     * Created in setmAdapter over whichever list the current mode displays.
     */
    private StringTagAdapter mAdapter;
    /**
     * When this equals "recruitmentspecial", a successful save takes the RefreshUrl path instead
     * of posting ChangeUserResume.
     */
    private String mBeFrom;

    /**
     * The platform recreates fragments through this no-argument constructor, so all inputs travel
     * in the arguments bundle instead.
     */
    public UserExpectCityFragment() {
    }

    /**
     * cityLists is stored only when non-null; a city-mode page needs it because setmAdapter reads
     * SELECTCITYS without a check.
     */
    public static UserExpectCityFragment newInstance(String resumeId, String title, String preSelect, ArrayList<String> cityLists, int flag) {
        UserExpectCityFragment fragment = new UserExpectCityFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_ID, resumeId);
        args.putString(TITLE, title);
        args.putString(PRESELECT, preSelect);
        if (cityLists != null)
            args.putStringArrayList(SELECTCITYS, cityLists);
        args.putInt(FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the first overload, plus the source page name under "befrom".
     */
    public static UserExpectCityFragment newInstance(String resumeId, String title, String preSelect, ArrayList<String> cityLists, int flag, String fromPageName) {
        UserExpectCityFragment fragment = new UserExpectCityFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_ID, resumeId);
        args.putString(TITLE, title);
        args.putString(PRESELECT, preSelect);
        if (cityLists != null)
            args.putStringArrayList(SELECTCITYS, cityLists);
        args.putInt(FLAG, flag);
        args.putString("befrom", fromPageName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this overload stores "updateresume"; instances made by the other two keep
     * mUpdateResumeFromRecruitment at -1 and never post RefreshUrl.
     */
    public static UserExpectCityFragment newInstance(String resumeId, String title, String preSelect, ArrayList<String> cityLists, int flag, String fromPageName, int updateresume) {
        UserExpectCityFragment fragment = new UserExpectCityFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_ID, resumeId);
        args.putString(TITLE, title);
        args.putString(PRESELECT, preSelect);
        if (cityLists != null)
            args.putStringArrayList(SELECTCITYS, cityLists);
        args.putInt(FLAG, flag);
        args.putString("befrom", fromPageName);
        args.putInt("updateresume", updateresume);
        fragment.setArguments(args);
        return fragment;
    }

    //保存成功后发送刷新url事件所用的值，-1 表示不发送
    private int mUpdateResumeFromRecruitment = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resumeId = getArguments().getString(RESUME_ID);
            title = getArguments().getString(TITLE);
            preSelect = getArguments().getString(PRESELECT);
            flag = getArguments().getInt(FLAG);
            mBeFrom = getArguments().getString("befrom");
            // The -1 default applies when the key is absent, which matches the field's "don't
            // send" value.
            mUpdateResumeFromRecruitment = getArguments().getInt("updateresume", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_city, container, false);
        // Fields must be bound here before onLazyInitView and setmAdapter touch any view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        tv_toolbar_title.setText(title);
        // Runs after the view is bound, so the title and the mode-specific layout can be applied
        // to the bound views.
        setmAdapter();
    }

    /**
     * flag must be one of the four FLAG_ constants: mAdapter is only created inside these two
     * branches, and the last line uses it.
     */
    private void setmAdapter() {

        if (flag == FLAG_C || flag == FLAG_C_ONECLICK) {
            // Copies the cities passed by the province page into the list the adapter displays.
            cityLists.addAll(getArguments().getStringArrayList(SELECTCITYS));
            tv_desc.setText(Res.getString(R.string.you_experience_city));
            ll_expect_city.setVisibility(View.VISIBLE);
            tv_select_province.setText(preSelect);
            // City mode swaps rl_back for img_colose and shows img_save; province mode does the
            // opposite and has no save button.
            mRlBack.setVisibility(View.GONE);
            img_colose.setVisibility(View.VISIBLE);
            img_save.setVisibility(View.VISIBLE);
            // Both branches set mode 1, which is the only mode the selection listener reacts to.
            flow_layout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, cityLists, null, 101);
            mAdapter.setLineNum(4);
            flow_layout.setAdapter(mAdapter);
        } else if (flag == FLAG_P || flag == FLAG_P_ONECLICK) {
            tv_desc.setText(Res.getString(R.string.you_experience_city));
            ll_expect_city.setVisibility(View.GONE);
            mRlBack.setVisibility(View.VISIBLE);
            img_colose.setVisibility(View.GONE);
            img_save.setVisibility(View.GONE);
            flow_layout.setMode(1);
            // The adapter starts over the still-empty province list; initProviceData fills that
            // same list and then notifies the adapter.
            mAdapter = new StringTagAdapter(_mActivity, provinceLists, null, 101);
            mAdapter.setLineNum(4);
            flow_layout.setAdapter(mAdapter);
            initProviceData();
        }
        // Attached in both modes; the listener itself branches on flag.
        mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);
    }

    //标签选择结果监听
    private OnFlexboxSubscribeListener<String> onFlexboxSubscribeListener = new OnFlexboxSubscribeListener<String>() {
        // Only the first selected tag is used. In city mode it is just remembered for save. In
        // province mode, tapping province X opens newInstance(resumeId, title, X,
        // provinceMaps.get(X), FLAG_C, mBeFrom) in place of this page.
        @Override
        public void onSubscribe(List<String> data) {
            if (flow_layout.getMode() == 1) {
                if (flag == FLAG_C || flag == FLAG_C_ONECLICK) {
                    currentSelect = data.get(0);
                } else if (flag == FLAG_P || flag == FLAG_P_ONECLICK) {
                    if (flag == FLAG_P) {
                        UserExpectCityFragment fragment = newInstance(resumeId, Res.getString(R.string.title_expect_city), data.get(0), provinceMaps.get(data.get(0)), FLAG_C, mBeFrom);
                        startWithPop(fragment);
                    } else {
                        // The one-click variant also forwards mUpdateResumeFromRecruitment, so the
                        // city page can post RefreshUrl after its save.
                        UserExpectCityFragment fragment = newInstance(resumeId, Res.getString(R.string.title_expect_city), data.get(0), provinceMaps.get(data.get(0)), FLAG_C_ONECLICK, mBeFrom, mUpdateResumeFromRecruitment);
                        startWithPop(fragment);
                    }

                }
            }
        }
    };

    /**
     * The asset is read as an array of objects with "name" and "citys". For example,
     * [{"name":"A","citys":["a1","a2"]}] gives provinces [A] and the map entry A→[a1,a2].
     */
    private void initProviceData() {
        final List<String> provinces = provinceLists;
        final Map<String, ArrayList<String>> provinceCitys = provinceMaps;
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
                String JsonData = getJsonDataUtil.getJson(_mActivity, "yl_province_hopeCity.json");
                // Both collections are cleared before refilling, so a repeated load does not
                // append the provinces twice.
                provinces.clear();
                provinceCitys.clear();
                try {
                    JSONArray proviceJson = new JSONArray(JsonData);
                    for (int i = 0; i < proviceJson.length(); i++) {
                        JSONObject item = proviceJson.getJSONObject(i);
                        String name = item.getString("name");
                        provinces.add(name);
                        JSONArray cityJson = item.getJSONArray("citys");
                        ArrayList<String> citys = new ArrayList<>();
                        for (int j = 0; j < cityJson.length(); j++) {
                            citys.add(cityJson.getString(j));
                        }
                        // If a name appears twice in the asset, the list gets it twice, while the
                        // map keeps only the later city list.
                        provinceCitys.put(name, citys);
                    }
                    // Adapter changes must be drawn on the UI thread, so the background thread
                    // only posts the notify.
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (JSONException e) {
                    // On malformed JSON, the lists keep whatever entries were added before the
                    // failure, and the adapter is not notified.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick({R.id.rl_back, R.id.img_colose, R.id.img_save})
    protected void onClick(View v) {
        //防止快速点击
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_colose:
            case R.id.rl_back:
                // img_colose and rl_back both leave through the activity's back handling, which
                // returns to the previous screen.
                _mActivity.onBackPressed();
                break;
            case R.id.img_save:
                // Save needs a city tag chosen first; otherwise only a toast is shown and no
                // request is made.
                if (!StringUtils.isEmpty(currentSelect))
                    saveUserExpCity();
                else
                    Toast.makeText(_mActivity, R.string.toast_please_selce_city, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Each mode clears only the collections it filled: the city list for the city modes, and
        // the province list and map for the province modes.
        if (flag == FLAG_C || flag == FLAG_C_ONECLICK) {
            cityLists.clear();
            cityLists = null;
        } else if (flag == FLAG_P || flag == FLAG_P_ONECLICK) {
            provinceLists.clear();
            provinceMaps.clear();
            provinceLists = null;
            provinceMaps = null;
        }

    }

    @Subscribe
    public void needDestroyFragment(ChangeUserResume changeUserResume) {
        Log.d("tag", "needDestroyFragment<>" + flag);
        if (flag == FLAG_P || flag == FLAG_P_ONECLICK) {
            Log.d("tag", "needDestroyFragment<需要销毁>");
            popChild();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A child result with request code 10001 and RESULT_OK also closes this page.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * Every parameter, including province_name from preSelect and city_name from currentSelect,
     * goes into the URL query string even though the request method is POST.
     */
    private void saveUserExpCity() {
        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder uriBuilder = Uri.parse("https://life-api.recruit.example/api/v8/resume/modifyResumeIntentionCity").buildUpon();
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("resume_info_id", resumeId);
        uriBuilder.appendQueryParameter("province_name", preSelect);
        uriBuilder.appendQueryParameter("city_name", currentSelect);
        taskHelper.setTask(new UserExpectCityUpdataTask(_mActivity, "saveUserExpCity", uriBuilder, Request.Method.POST));
        taskHelper.setCallback(new Callback<UserResumeExpectCity, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opened here is closed first thing in onPostExecute, whatever
                // the result code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, @Nullable Object expand) {

            }

            @Override
            public void onPostExecute(Code code, @Nullable Exception e, @Nullable UserResumeExpectCity result, @Nullable String expand) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.sava_failue), Toast.LENGTH_SHORT).show();
                        break;
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // A SUCESS code only counts as saved when the returned status is
                        // "success"; any other status shows the same failure toast as FAIL.
                        if (result != null && result.getStatus().equals("success")) {
                            // 更新简历后
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            //埋点--开始
                            if(flag == FLAG_C_ONECLICK){
                                //用户id
                                String userId = AbSharedUtil.getString(_mActivity, "userId");
                                // The tracking event is sent only from FLAG_C_ONECLICK pages, and
                                // only when both the stored userId and resumeId are non-empty.
                                if(!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(resumeId)){
                                    EmbeddingPoint.postEmbeddingPointNew(
                                            "求职者", userId, "",
                                            MobEventConstant.zhaopin_jianli_qiuzhichengshi,
                                            "1",
                                            resumeId,
                                            "",
                                            "已验证",
                                            "addresume",
                                            "被动",
                                            "",
                                            "");
                                }
                            }
                            //埋点--结束
                            ToastUtil(Res.getString(R.string.savesucess));
                            // From "recruitmentspecial", RefreshUrl is posted only when an update
                            // value was passed in (not -1), and then the page goes back. Every
                            // other source goes through finishPageAndSendNotice.
                            if (!TextUtils.isEmpty(mBeFrom) && TextUtils.equals(mBeFrom, "recruitmentspecial")) {
                                if(mUpdateResumeFromRecruitment != -1)
                                    EventBus.getDefault().post(new RefreshUrl(mUpdateResumeFromRecruitment));
                                _mActivity.onBackPressed();
                            } else
                                finishPageAndSendNotice();
                        } else {
                            Toast.makeText(_mActivity, Res.getString(R.string.sava_failue), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

            }
        });
        taskHelper.execute();
    }

    /**
     * Posts a ChangeUserResume with type 1212134. Subscribers such as needDestroyFragment in
     * province-mode instances react to it, and then this page goes back.
     */
    private void finishPageAndSendNotice() {
        ChangeUserResume changeUserResume = new ChangeUserResume();

        changeUserResume.setmTytpe(1212134);
        EventBus.getDefault().post(changeUserResume);

        _mActivity.onBackPressed();
    }

    public void onResume() {
        super.onResume();
        //友盟统计 -- 开始
        MobclickAgent.onPause(getContext());
        // The analytics page name follows the flag: the city name for both city modes, the
        // province name for both province modes.
        if(flag == FLAG_C || flag == FLAG_C_ONECLICK){
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_qiuzhichengshi);
        }else if(flag == FLAG_P || flag == FLAG_P_ONECLICK)
        {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_qiuzhishenfen);
        }
        MobclickAgent.onResume(getContext());
        //友盟统计 -- 结束
    }

    public void onPause() {
        super.onPause();

        //友盟统计 -- 开始
        if(flag == FLAG_C || flag == FLAG_C_ONECLICK){
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_qiuzhichengshi);
        }else if(flag == FLAG_P || flag == FLAG_P_ONECLICK)
        {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_qiuzhishenfen);
        }
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
        //友盟统计 -- 结束
    }

}
