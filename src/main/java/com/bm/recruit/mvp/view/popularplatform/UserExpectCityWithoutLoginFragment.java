/*
 * Lets a user who is not logged in choose an expected work city in two steps, using one fragment
 * class in two modes selected by the FLAG argument. In province mode it parses a bundled JSON
 * asset on a background thread into a province list and a province-to-cities map, then shows the
 * provinces as tags. Tapping a province stores it and replaces this screen with a city-mode
 * instance that carries that province's cities. In city mode a tap only records the choice, and
 * the save icon stores it and opens PlatformForFragmentActivity with type 41.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.userresume.GetJsonDataUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class UserExpectCityWithoutLoginFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate. Renaming one without the other silently
     * loses that argument.
     */
    private static final String TITLE = "TITLE";
    private static final String PRESELECT = "PRESELECT";
    private static final String SELECTCITYS = "SELECTCITYS";
    private static final String FLAG = "FLAG";
    /**
     * Values for the flag argument. FLAG_P lists provinces and FLAG_C lists one province's cities,
     * and setmAdapter configures only these two.
     */
    public static final int FLAG_P = 0;
    public static final int FLAG_C = 1;
    @Bind(R.id.img_back)
    ImageView img_back;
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

    private String title;
    private StringTagAdapter mAdapter;
    private String preSelect;
    /**
     * Set only in city mode when a tag is tapped. Save refuses to proceed while this value is
     * empty.
     */
    private String currentSelect;
    /**
     * Province names in file order. This object is passed to the province-mode adapter, and the
     * background load clears and refills it in place before notifying that adapter.
     */
    private List<String> provinceLists = new ArrayList<>();
    /**
     * Maps each province name to its cities. It is read when a province is tapped, to build the
     * city-mode fragment.
     */
    private Map<String, ArrayList<String>> provinceMaps = new HashMap<>();
    private List<String> cityLists = new ArrayList<>();
    private int flag;

    /**
     * Packs the arguments into a Bundle so they survive when the fragment is re-created.
     * selectCitys is stored only when it is non-null, and only city mode reads it back.
     */
    public static UserExpectCityWithoutLoginFragment newInstance(String title, String preSelected, ArrayList<String> selectCitys, int flag) {
        UserExpectCityWithoutLoginFragment fragment = new UserExpectCityWithoutLoginFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(PRESELECT, preSelected);
        if (selectCitys != null) {
            args.putStringArrayList(SELECTCITYS, selectCitys);
        }
        args.putInt(FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            preSelect = getArguments().getString(PRESELECT);
            // If there are no arguments or no FLAG key, flag stays 0, which is province mode.
            flag = getArguments().getInt(FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_city_without_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Relies on the fields bound in onCreateView. It sets the title and then applies the setup for
     * the current mode.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        tv_toolbar_title.setText(title);
        setmAdapter();
    }

    /**
     * City mode fills cityLists from the arguments, shows the chosen province and offers close and
     * save. Province mode hides those, shows back and starts loading provinces. Both modes attach
     * the same tag listener at the end.
     */
    private void setmAdapter() {
        if (flag == FLAG_C) {
            cityLists.addAll(getArguments().getStringArrayList(SELECTCITYS));
            tv_desc.setText(Res.getString(R.string.you_experience_city));
            ll_expect_city.setVisibility(View.VISIBLE);
            tv_select_province.setText(preSelect);
            img_back.setVisibility(View.GONE);
            img_colose.setVisibility(View.VISIBLE);
            img_save.setVisibility(View.VISIBLE);
            flow_layout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, cityLists, null, 101);
            mAdapter.setLineNum(4);
            flow_layout.setAdapter(mAdapter);
        } else if (flag == FLAG_P) {
            tv_desc.setText(Res.getString(R.string.you_experience_city));
            ll_expect_city.setVisibility(View.GONE);
            img_back.setVisibility(View.VISIBLE);
            img_colose.setVisibility(View.GONE);
            img_save.setVisibility(View.GONE);
            flow_layout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, provinceLists, null, 101);
            mAdapter.setLineNum(4);
            flow_layout.setAdapter(mAdapter);
            // The adapter is attached to the still-empty provinceLists first. The load fills that
            // list later and then notifies the adapter.
            initProviceData();
        }

        mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);
    }

    /**
     * The JSON is an array of objects, each with a name and a citys string array. For example,
     * [{"name":"A","citys":["B","C"]}] yields the provinces [A] and the map entry A -> [B, C].
     */
    private void initProviceData() {
        // Captures the current list objects, so the thread writes to the same ones the adapter was
        // given.
        final List<String> provinces = provinceLists;
        final Map<String, ArrayList<String>> maps = provinceMaps;
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetJsonDataUtil mGetJsonDataUtil = new GetJsonDataUtil();
                String JsonData = mGetJsonDataUtil.getJson(_mActivity, "yl_province_hopeCity.json");
                // Clearing first means a repeated load does not duplicate entries.
                provinces.clear();
                maps.clear();
                try {
                    JSONArray jsonArray = new JSONArray(JsonData);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject province = jsonArray.getJSONObject(i);
                        String pname = province.getString("name");
                        provinces.add(pname);
                        JSONArray citysJsonArrays = province.getJSONArray("citys");
                        ArrayList<String> cityLists = new ArrayList<>();
                        for (int j = 0; j < citysJsonArrays.length(); j++) {
                            cityLists.add(citysJsonArrays.getString(j));
                        }
                        maps.put(pname, cityLists);
                    }
                    // The adapter must be notified on the main thread, so the notification is
                    // posted there. On a JSONException this step is skipped and the adapter is not
                    // notified.
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @OnClick({R.id.img_back, R.id.img_colose, R.id.img_save})
    @Instrumented
    protected void onClick(View v) {
        // Reports the click to the GrowingIO agent before any filtering. Taps that CommonUtil
        // treats as a fast double click are then dropped.
        VdsAgent.onClick(this, v);
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_colose:
                // Back and close behave the same: both just leave this screen.
                _mActivity.onBackPressed();
                break;
            case R.id.img_save:
                // Saving needs a tapped city. Otherwise only a toast is shown and the screen stays
                // open.
                if (StringUtils.isEmpty(currentSelect)) {
                    Toast toast = Toast.makeText(_mActivity, R.string.toast_please_selce_city, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // Stores the city under user_expect_city, opens the platform activity with
                    // type 42's sibling type 41, then closes this screen.
                    AbSharedUtil.putString(_mActivity, "user_expect_city", currentSelect);
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 41);
                    startActivity(intent);
                    _mActivity.onBackPressed();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Receives the current selection from the adapter. In both modes only the first item is used.
     */
    private OnFlexboxSubscribeListener<String> onFlexboxSubscribeListener = new OnFlexboxSubscribeListener<String>() {
        @Override
        public void onSubscribe(List<String> subscribeList) {
            if (flow_layout.getMode() == 1) {
                if (flag == FLAG_C) {
                    currentSelect = subscribeList.get(0);
                } else if (flag == FLAG_P) {
                    AbSharedUtil.putString(_mActivity, "user_expect_province", subscribeList.get(0));
                    // startWithPop replaces this province screen with the city screen. The tapped
                    // name serves both as the city screen's province label and as the key for its
                    // city list.
                    startWithPop(UserExpectCityWithoutLoginFragment.newInstance(
                            Res.getString(R.string.title_expect_city),
                            subscribeList.get(0), provinceMaps.get(subscribeList.get(0)), FLAG_C));
                }

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, then drops the lists that belong to the mode in use.
        ButterKnife.unbind(this);
        if (flag == FLAG_C) {
            cityLists.clear();
            cityLists = null;
        } else if (flag == FLAG_P) {
            provinceLists.clear();
            provinceMaps.clear();
            provinceLists = null;
            provinceMaps = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name depends on the mode. onPause ends the same page, so the two flag checks
        // must stay in step.
        if (flag == FLAG_C) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaochengshi);
        } else if (flag == FLAG_P) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaoshengfen);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (flag == FLAG_C) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaochengshi);
        } else if (flag == FLAG_P) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaoshengfen);
        }
    }
}
