/*
 * Shows a customer-service profile page with the person's name, work number, served count, star
 * rating and comment tags sorted by count. It also has a contact button that offers to phone them.
 * newInstance puts two strings into the arguments, and onCreate reads them back. onCreateView
 * inflates and binds the layout, then onActivityCreated fills the placeholder texts and the tag
 * list before getUserInfo requests the profile. The request runs through TaskHelper, and its
 * callback writes the result into the bound views, adding tag strings to the same list the tag
 * adapter already shows.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.userresume.InnerOmsCustCommentLabel;
import com.bm.recruit.mvp.model.enties.userresume.OmsCustomerData;
import com.bm.recruit.mvp.model.task.GetCustmoerInfoTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EvaluateStarView;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhouyou.flexbox.widget.TagFlowLayout;

public class CareerCounselorFragment extends BaseFragment {
    /**
     * The argument keys shared by newInstance and onCreate; both must use the same key for each
     * value to come back.
     */
    private static final String CUSTOM_SERVICE_ID = "custom_service_id";
    private static final String USRE_FROM = "USRE_FROM";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.img_avatar)
    ImageView mImgAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_job_number)
    TextView mTvJobNumber;
    @Bind(R.id.tv_jobserver_number)
    TextView mTvJobserverNumber;
    @Bind(R.id.bar_star)
    RatingBar mBarStar;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_lable)
    TextView tvLable;
    @Bind(R.id.flow_layout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.esv_cs_range)
    EvaluateStarView mEsvCsRange;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lin_lable)
    LinearLayout mLinLable;
    /**
     * Holds the tag texts given to mAdapter. It starts with the exprence_money array entries and
     * later gains one "name count" entry for each kept comment label.
     */
    private ArrayList<String> mlist;
    private StringTagAdapter mAdapter;
    private String mFrom;
    private String mCustomServiceId;

    /**
     * Use this factory so the values live in the arguments Bundle, which the system restores when
     * it recreates the fragment. onCreate reads them back.
     */
    public static CareerCounselorFragment newInstance(String from, String customServiceId) {
        Bundle args = new Bundle();
        args.putString(USRE_FROM, from);
        args.putString(CUSTOM_SERVICE_ID, customServiceId);
        CareerCounselorFragment fragment = new CareerCounselorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not built by newInstance, so this line relies on
        // the factory.
        mFrom = getArguments().getString(USRE_FROM);
        mCustomServiceId = getArguments().getString(CUSTOM_SERVICE_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_career_counselor, container, false);
        // Fills the @Bind fields. They stay null until this call and are cleared again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The toolbar is set up in BaseFragment's lazy-init hook, not in onCreateView.
        super.onLazyInitView(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        // The fragment's toolbar becomes the activity's action bar, and its navigation icon acts
        // as back.
        setHasOptionsMenu(true);
        _mActivity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent records the click for GrowingIO analytics before the back action runs.
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the exact origin "zhiye" shows the career_counselor name and keeps the layout's
        // title. Any other origin sets both name and title to the anzhikf string. Either name is
        // replaced by the real one once the profile arrives.
        if (mFrom.equals("zhiye")) {
            mTvName.setText(Res.getString(R.string.career_counselor));
        } else {
            mTvName.setText(Res.getString(R.string.anzhikf));
            mTvTitle.setText(Res.getString(R.string.anzhikf));
        }
        mlist = new ArrayList<String>();
        // The tag list starts from the exprence_money array. Server labels are later added to this
        // same list object, so it must be the instance passed to the adapter.
        mlist = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array
                .exprence_money)));

        mAdapter = new StringTagAdapter(_mActivity, mlist, new ArrayList<>(), 100);
        mFlowLayout.setAdapter(mAdapter);
        //初始化完成不可点
        mEsvCsRange.noClickAllStar();
        // The request starts only after the views and the adapter exist, because its callback
        // writes into both.
        getUserInfo();
    }

    private void getUserInfo() {
        TaskHelper helper = new TaskHelper();
        // The query sends the app key, the stored login token, the device ids, the work number and
        // the customer type.
        Uri.Builder builder = Uri.parse("https://api.example/api/v7/interview/feedback/customerProfile")
                .buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter(Constant.work_number, "YOUR_APP_KEY");
        builder.appendQueryParameter(Constant.cust_type, "YOUR_APP_KEY");
        helper.setTask(new GetCustmoerInfoTask(_mActivity, builder, "getOmsCustomerInfo"));
        helper.setCallback(new Callback<OmsCustomerData, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, OmsCustomerData result, String ta) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.error_network), Toast
                                .LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS: {
                        // A success with a null data object leaves every view as it is.
                        if (result.getData() != null) {
                            mTvName.setText(result.getData().getCustName());
                            String custWorkNumber = result.getData().getCustWorkNumber();
                            // A null or empty work number shows the jobnumber_secrecy text instead
                            // of the formatted server_number string.
                            if (TextUtils.isEmpty(custWorkNumber)) {
                                mTvJobNumber.setText(R.string.jobnumber_secrecy);
                            } else {
                                mTvJobNumber.setText(String.format(Res.getString(R.string
                                        .server_number), custWorkNumber));
                            }
                            if (result.getData().getCommentLabels() != null && !result.getData()
                                    .getCommentLabels().isEmpty()) {

                                // The map is keyed by label name, so a name repeated in the
                                // response keeps only the count of its last occurrence.
                                HashMap<String, Long> mMap = new HashMap<>();
                                for (int i = 0; i < result.getData().getCommentLabels().size();
                                     i++) {
                                    InnerOmsCustCommentLabel commentLabels = result.getData()
                                            .getCommentLabels().get(i);
                                    String labelName = commentLabels.getLabelName();
                                    String labelCount = commentLabels.getLabelCount();
                                    // Labels with an empty count or a count of 0 are dropped, and
                                    // counts over 999 are capped. For example, counts "5", "1200"
                                    // and "0" store 5 and 999 and skip the third.
                                    if (!TextUtils.isEmpty(labelCount)) {
                                        if (Long.parseLong(labelCount) == 0) {
                                            continue;
                                        }
                                        if (Long.parseLong(labelCount) > 999) {
                                            labelCount = "999";
                                        }
                                        mMap.put(labelName, Long.parseLong(labelCount));
                                    }

                                }
                                //标签排序
                                List<Map.Entry<String, Long>> list = new ArrayList<Map.Entry<String,
                                        Long>>(mMap.entrySet());
                                // Sorts by count from highest to lowest. Each stored count lies
                                // between 1 and 999, so the difference fits in an int and the cast
                                // cannot flip the sign. Equal counts come out in the HashMap's
                                // iteration order, which is not defined.
                                Collections.sort(list, new Comparator<Map.Entry<String, Long>>() {
                                    @Override
                                    public int compare(Map.Entry<String, Long> o1, Map.Entry<String,
                                            Long> o2) {
                                        return (int) (o2.getValue() - o1.getValue());
                                    }
                                });
                                //展示标签
                                for (int i = 0; i < list.size(); i++) {
                                    Map.Entry<String, Long> maplist = list.get(i);
                                    // Each tag reads as the name, a space and the count, for
                                    // example "friendly 12". It goes after the array entries
                                    // already in mlist.
                                    mlist.add(maplist.getKey() + " " + maplist.getValue());
                                }
                                // Redraws the tag layout after the new entries have been added to
                                // mlist.
                                mAdapter.notifyDataSetChanged();
                            }
                            // The null check must come first: comparing a null Long with 0 unboxes
                            // it and throws, and the || stops before that happens.
                            Long serverCount = result.getData().getServerCount();
                            if (serverCount == null || serverCount == 0) {
                                // A null or zero count shows the service_more_lanyou text.
                                mTvJobserverNumber.setText(R.string.service_more_lanyou);
                            } else {
                                // Above 999 the plain text "999" is shown in place of the
                                // formatted server_count string.
                                if (serverCount > 999) {
                                    mTvJobserverNumber.setText("999");
                                } else {
                                    mTvJobserverNumber.setText(String.format(Res.getString(R
                                            .string.server_count), serverCount));
                                }
                            }
                            // The star value arrives as a string and is parsed to an int for the
                            // star view.
                            mEsvCsRange.showStarRange(Integer.parseInt(result.getData()
                                    .getServerStar()));
                        }
                        break;
                    }
                    default:
                        break;
                }

            }
        });
        helper.execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so that no view references outlive the fragment's view.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.tv_contact)
    public void onViewClicked(View view) {
        // Only tv_contact is wired to this method, so the switch has a single case, which passes
        // its fixed number to the call dialog.
        switch (view.getId()) {
            case R.id.tv_contact:
                String phoneNumber = "1111";
                contactCustomService(phoneNumber);
                break;
        }
    }

    private void contactCustomService(final String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        // The dialog title is the dial prefix followed by the number; tapping call or cancel
        // decides what happens next.
        builder.setTitle("拨打" + phoneNumber);
        builder.setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                //检查权限
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CALL_PHONE)) {
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                } else {
                    //拨打电话

                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                phoneNumber));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast
                                .LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }

            }
        });
        // A null listener makes cancel simply dismiss the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
        // The theme is applied after show(), when the dialog's window has been created.
        setDiologTheme(dialog);
    }

}
