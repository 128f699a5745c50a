/*
 * Collects job search preferences: intended city, expected job, extra requirements and expected
 * pay, each shown as text in the layout. Job and requirements share one full-screen popup with a
 * multi-select tag layout. index records which row opened it, so the popup's OK button knows which
 * TextView receives the joined selection held in mContent. Pay comes from an options picker, and
 * the city is read from shared preferences when CityListViewActivity returns. The search button
 * checks that city, job and pay are filled and shows a toast for the first empty one.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.mvp.view.activity.CityListViewActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.FlowTagLayout;
import com.bm.recruit.witgets.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SearchJobFtagment extends BaseFragment {

    private LinearLayout mRlIntentionCity;
    private LinearLayout mRlExpectJob;
    private LinearLayout mRlExpectMoney;
    private LinearLayout mRlAttachDemand;
    private TextView mTvAttachDemand;
    private TextView mTvExpectJob;
    private TextView mTvIntentionCity;
    private TextView mTvExpectMoney;
    private LinearLayout mLinParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_job_ftagment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView looks views up through getView(), which is non-null only after onCreateView has
        // returned, so setup waits until here.
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {

        // The popup content is inflated once and reused for both the job and requirement lists;
        // only the adapter contents change between them.
        mSelectExpectMoney = new OptionsPickerView<>(getActivity());
        mExpectJob = LayoutInflater.from(getActivity()).inflate(R.layout.popview_expect_job, null);
        mTag = (FlowTagLayout) mExpectJob.findViewById(R.id.tag_job);
        mBtnExprectJob = (Button) mExpectJob.findViewById(R.id.btn_ok);
        mRlAttachDemand = (LinearLayout) getView().findViewById(R.id.rl_attach_demand);
        mRlExpectJob = (LinearLayout) getView().findViewById(R.id.rl_expect_job);
        mRlExpectMoney = (LinearLayout) getView().findViewById(R.id.rl_expect_money);
        mRlIntentionCity = (LinearLayout) getView().findViewById(R.id.rl_intention_city);
        mTvAttachDemand = (TextView) getView().findViewById(R.id.tv_attach_demand);
        mTvExpectJob = (TextView) getView().findViewById(R.id.tv_expect_job);
        mTvExpectMoney = (TextView) getView().findViewById(R.id.tv_expect_money);
        mTvIntentionCity = (TextView) getView().findViewById(R.id.tv_intention_city);
        mBtnSearch = (Button) getView().findViewById(R.id.btn_search_job);
        mLinParent = (LinearLayout) getView().findViewById(R.id.lin_parent);

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchjob();
            }
        });

        mRlExpectJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //显示期望工作岗位
                mMobileTagAdapter.clearAndAddAll(mJobs);
                // index 1 sends the next OK to mTvExpectJob. mContent is not cleared here, so it
                // still holds whatever the last tag selection built.
                index = 1;
                showPopExpectjob();

            }
        });
        mRlAttachDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示附加要求
                mMobileTagAdapter.clearAndAddAll(mAttachDement);
                index = 2;
                // Clearing mContent means confirming without tapping a tag writes an empty string
                // into mTvAttachDemand.
                mContent = "";
                showPopExpectjob();
            }
        });

        // Created after the click listeners above; that is fine because they touch it only when a
        // row is tapped.
        mMobileTagAdapter = new TagAdapter<>(getActivity());

        // Fixed labels swapped into the tag layout for the expected job row.
        mJobs = new ArrayList<>();
        mJobs.add("普工");
        mJobs.add("客服");
        mJobs.add("销售");
        mJobs.add("服务员");
        mJobs.add("仓储物流");
        mJobs.add("司机");
        mJobs.add("车床工");
        mJobs.add("机修汽车");
        mJobs.add("电焊工");
        mJobs.add("营业员");
        mJobs.add("市场公关");
        mJobs.add("财务会计");
        mJobs.add("行政后勤");
        mJobs.add("贸易采购");
        mJobs.add("后厨");
        mJobs.add("家政安保");
        mJobs.add("印刷工");
        mJobs.add("技工求职");

        // Fixed labels for the extra requirements row; clearAndAddAll swaps them in place of
        // mJobs.
        mAttachDement = new ArrayList<>();
        mAttachDement.add("包吃");
        mAttachDement.add("包住");
        mAttachDement.add("美女多");
        mAttachDement.add("当日进");
        mAttachDement.add("高工资");
        mAttachDement.add("五险一金");

        mExpectMoneyList = new ArrayList<>();
        mExpectMoneyList.add("1000元以上");
        mExpectMoneyList.add("2000元以上");
        mExpectMoneyList.add("3000元以上");
        mExpectMoneyList.add("4000元以上");
        mExpectMoneyList.add("5000元以上");
        mExpectMoneyList.add("6000元以上");

        // Single-column picker. The listener below reads only options1, so picking the third entry
        // selects index 2 of this list.
        mSelectExpectMoney.setPicker(mExpectMoneyList);

        mTag.setTagCheckedMode(2);
        mTag.setAdapter(mMobileTagAdapter);

        mRlIntentionCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 20 is not checked in onActivityResult, which looks only at the
                // result code.
                startActivityForResult(new Intent(getActivity(), CityListViewActivity.class), 20);
            }
        });
        mTag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Each non-null change rebuilds mContent from scratch as the selected labels, each
                // followed by a semicolon. For example, positions 0 and 2 give "label0;label2;".
                // An empty list sets mContent to "", and a null list leaves it unchanged.
                if (selectedList != null && selectedList.size() < 6) {
                    StringBuilder stringBuilder = new StringBuilder();
                    mContent = "";
                    for (int i : selectedList) {
                        stringBuilder.append(parent.getAdapter().getItem(i)).append(";");
                        mContent = stringBuilder.toString();
                    }
                } else if (selectedList != null && selectedList.size() > 5) {
                    StringBuilder stringBuilder = new StringBuilder();
                    mContent = "";
                    for (int i : selectedList) {
                        stringBuilder.append(parent.getAdapter().getItem(i)).append(";");
                        mContent = stringBuilder.toString();
                    }
                    Toast.makeText(getActivity(), Res.getString(R.string.most_job), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mRlExpectMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSelectExpectMoney.show();
            }
        });
        // options1 indexes mExpectMoneyList directly, so the picker and the list must keep the
        // same order.
        mSelectExpectMoney.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                mTvExpectMoney.setText(mExpectMoneyList.get(options1));
            }
        });
        mBtnExprectJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup exists only after showPopExpectjob has run once. index 1 writes to the
                // job text and 2 to the requirement text; any other value just closes the popup.
                if (mExpectJobPop != null) {

                    mExpectJobPop.dismiss();
                    switch (index) {
                        case 1:
                            mTvExpectJob.setText(mContent);
                            break;
                        case 2:
                            mTvAttachDemand.setText(mContent);
                            break;
                    }
                }
            }
        });
    }


    //搜索工作
    private void searchjob() {

        // The checks below stop at the first empty field, in the order city, job, pay.
        String trim = mTvAttachDemand.getText().toString();
        String trim1 = mTvIntentionCity.getText().toString();
        String trim2 = mTvExpectJob.getText().toString();
        String trim3 = mTvExpectMoney.getText().toString();

        if (TextUtils.isEmpty(trim1)) {

            Toast.makeText(getActivity(), Res.getString(R.string.select_intention_city), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(trim2)) {
            Toast.makeText(getActivity(), Res.getString(R.string.select_expect_job), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(trim3)) {
            Toast.makeText(getActivity(), Res.getString(R.string.select_expect_money), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates one match-parent PopupWindow around mExpectJob on first use and reuses it on later
     * calls.
     */
    private void showPopExpectjob() {

        if (mExpectJobPop == null) {
            mExpectJobPop = new PopupWindow(mExpectJob, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The background drawable is replaced on every show and fills the whole popup, since the
        // window matches its parent in both directions.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        mExpectJobPop.setBackgroundDrawable(colorDrawable);
        // mLinParent supplies only the window token; with zero offsets and full size, the popup
        // covers the window.
        mExpectJobPop.showAtLocation(mLinParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private TagAdapter<String> mMobileTagAdapter;
    private ArrayList<String> mJobs;
    private Button mBtnExprectJob;
    private PopupWindow mExpectJobPop;
    private View mExpectJob;
    /**
     * Joined selection shared by the tag listener and the OK button; null until the first tag
     * selection or requirements row click.
     */
    private String mContent;
    private FlowTagLayout mTag;
    private ArrayList<String> mAttachDement;
    /**
     * 1 for expected job, 2 for extra requirements; always set before the popup is shown.
     */
    private int index;
    private ArrayList<String> mExpectMoneyList;
    private OptionsPickerView mSelectExpectMoney;
    private Button mBtnSearch;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK updates the city, whatever the request code. The name comes from shared
        // preferences under cityName rather than from data, and every 市 character is stripped
        // before display.
        switch (resultCode) {
            case Activity.RESULT_OK:

                String cityName = AbSharedUtil.getString(getActivity(), "cityName");
                mTvIntentionCity.setText(cityName.replace("市", ""));
                break;
            default:

                break;
        }
    }

}
