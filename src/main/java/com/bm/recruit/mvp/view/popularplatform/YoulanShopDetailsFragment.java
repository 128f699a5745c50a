/*
 * Shows one store's details and lets the user call the store, open a map page to it, or register
 * there. The store id and name come from the fragment arguments. onLazyInitView sets up the
 * toolbar and banner, then fetches details. The reply fills the text views, the photo banner and
 * mData, which the click handlers read later. Registration checks location permission and a stored
 * position, posts store and user coordinates, and then shows a toast or opens the sign-in or
 * resume screen. EventBus events after login or a successful registration trigger a fresh fetch.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.ShopSignupSuccess;
import com.bm.recruit.mvp.model.enties.platform.ShopSignupJudge;
import com.bm.recruit.mvp.model.enties.platform.YoulanShopDetailsData;
import com.bm.recruit.mvp.model.enties.platform.YoulanshopData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.DragPhotoActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.fragment.UserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.adapter.TopBannerAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 门店详情
 */
public class YoulanShopDetailsFragment extends BaseFragment {


    /**
     * These fields are set by the generated view binder when onCreateView binds the layout, and
     * nulled again in onDestroyView.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.banner_shop)
    BGABanner mBannerShop;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_shop_time)
    TextView mTvShopTime;
    @Bind(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @Bind(R.id.tv_shop_addr)
    TextView mTvShopAddr;
    @Bind(R.id.tv_shop_addr_details)
    TextView mTvShopAddrDetails;
    @Bind(R.id.tv_shop_navigation)
    TextView mTvShopNavigation;
    @Bind(R.id.ll_call_shop)
    LinearLayout mLlCallShop;
    @Bind(R.id.ll_shop_signin)
    LinearLayout mLlShopSignin;
    @Bind(R.id.tv_is_signin)
    TextView mTvIsSignin;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;

    /**
     * Read from the arguments in onCreate and sent as query parameters on every details fetch.
     */
    private String mStore_id;
    private String mStore_name;

    /**
     * Store record from the latest successful details reply; null until then, and each click path
     * that reads it checks for null first.
     */
    private YoulanshopData mData;

    /**
     * Whether the server reports this user as already registered; rewritten on each successful
     * details fetch.
     */
    private boolean mHasSignIn;

    /**
     * Built on the first missing-permission prompt and reused for every later one.
     */
    private AlertDialog mAlertDialog;

    private LocationMyaddress mLocationMyAddress;
    /**
     * Photo URLs behind the banner; the banner click handler indexes it by position, so it must
     * stay in the order passed to setData.
     */
    private List<String> mBannerList;
    /**
     * Request codes passed to the login/bind check; refreshData reacts only to events carrying one
     * of these two values.
     */
    private static final int mToLoginSignup = 44493001;
    private static final int mToBindSignup = 44493002;
    /**
     * Prefix for the settings Uri, giving package: followed by this app's package name in
     * startAppSettings.
     */
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    /**
     * Stores both values in the argument bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static YoulanShopDetailsFragment newInstance(String store_id, String store_name) {
        YoulanShopDetailsFragment fragment = new YoulanShopDetailsFragment();
        Bundle args = new Bundle();
        args.putString("store_id", store_id);
        args.putString("store_name", store_name);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        mStore_id = getArguments().getString("store_id");
        mStore_name = getArguments().getString("store_name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youlan_shop_details, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so a view recreated after destruction can
        // register again without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs when the fragment is first shown. initBanner must come before getShopDetails,
        // because the details callback clears and fills mBannerList.
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initBanner();
        getShopDetails();
    }


    /**
     * Describe: 初始化 banner
     */
    private void initBanner() {
        // The list is created here rather than at declaration, so any code that touches it depends
        // on initBanner having run.
        mBannerList = new ArrayList<>();
        mBannerShop.setDelegate(new ShopDelegate());
        mBannerShop.setAdapter(new TopBannerAdapter());

    }

    /**
     * Describe:获取数据
     */
    private void getShopDetails() {
        // Store id, name and the user's mobile go as query parameters; the request tag
        // "getShopDetails" is the one onDestroy cancels.
        Uri.Builder builder = Uri.parse("https://api.shop-platform.example/api/platform/v1/store/findStoreByParam").buildUpon();
        builder.appendQueryParameter("store_id", mStore_id);
        builder.appendQueryParameter("store_name", mStore_name);
        builder.appendQueryParameter("mobile", ParamUtils.getMobilePhone());
        Log.d("builder==", builder.toString());
        TaskHelper<YoulanShopDetailsData, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getShopDetails", Request.Method.POST, YoulanShopDetailsData.class));
        helper.setCallback(new Callback<YoulanShopDetailsData, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);

            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object values) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, YoulanShopDetailsData data, String msg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A success reply without storeInfo leaves the screen as it was.
                        if (data.getStoreInfo() != null) {
                            mHasSignIn = data.isHasSignIn();
                            if (!mHasSignIn) {
                                mTvIsSignin.setText("门店登记");
                            } else {
                                mTvIsSignin.setText("已登记");

                                // Once registered and with a token present, the sign-in row loses
                                // its click listener, so tapping it no longer starts registration;
                                // without a token the listener stays.
                                if (!TextUtils.isEmpty(ParamUtils.getToken())) {
                                    mLlShopSignin.setOnClickListener(null);

                                }

                            }
                            mData = data.getStoreInfo();
                            if (mData != null) {
                                // Photos arrive as one comma-separated string: "a.jpg,b.jpg" gives
                                // two banner pages, while a value without a comma gives a single
                                // page. A null field hides the banner and shows the placeholder,
                                // and an empty string changes neither view.
                                if (mData.getStoresPhotos() != null) {
                                    String stores_photos = mData.getStoresPhotos();
                                    if (!StringUtils.isEmpty(stores_photos)) {
                                        if (stores_photos.contains(",")) {
                                            List<String> str = Arrays.asList(stores_photos.split(","));
                                            ViewUtils.setViewGone(mLlNoBanner);
                                            ViewUtils.setViewVisable(mBannerShop);
                                            // Cleared before refilling, because each refetch
                                            // (after login or after registration) reuses the same
                                            // list.
                                            mBannerList.clear();
                                            mBannerList.addAll(str);
                                            mBannerShop.setData(mBannerList, null);

                                        } else {
                                            ViewUtils.setViewGone(mLlNoBanner);
                                            ViewUtils.setViewVisable(mBannerShop);
                                            mBannerList.clear();
                                            List<String> str = Arrays.asList(stores_photos);
                                            mBannerList.addAll(str);
                                            mBannerShop.setData(mBannerList, null);
                                        }
                                    }

                                } else {
                                    ViewUtils.setViewGone(mBannerShop);
                                    ViewUtils.setViewVisable(mLlNoBanner);
                                }
                                mTvShopName.setText(mData.getName());
                                // The labels are prefixed to the raw values, e.g. a phone value of
                                // 123 shows as "电话：123".
                                mTvShopTime.setText("营业时间：" + mData.getBusinessHours());
                                mTvShopPhone.setText("电话：" + mData.getResponsibleMobile());
                                mTvShopAddr.setText(mData.getCityAddress());
                                mTvShopAddrDetails.setText(mData.getDetailAddress());
                            } else {
                                ViewUtils.setViewGone(mBannerShop);
                                ViewUtils.setViewVisable(mLlNoBanner);
                            }

                        }

                        break;
                    // Both failure codes show the same network-error toast.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * Describe: 初始化 toolbar
     */
    private void initToolbar() {
        mTvTitle.setText("门店信息");
        // The close button behaves like the system back key for the hosting activity.
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                _mActivity.onBackPressed();

            }
        });
    }

    @OnClick({R.id.ll_call_shop, R.id.tv_shop_navigation, R.id.ll_shop_signin})
    public void onViewClicked(View view) {
        // All three bound views route here through the generated binder, and the case is chosen by
        // view id.
        switch (view.getId()) {
            case R.id.ll_call_shop: // 联系门店
                // Calling needs the phone number from a loaded store, so this does nothing until
                // the details fetch succeeds.
                if (mData != null) {
                    ContactLeader(mData.getResponsibleMobile());
                }

                break;
            case R.id.ll_shop_signin: // 门店登记
                // Returns early when CommonUtil reports a fast repeat tap, so a quick second tap
                // does not start a second registration check.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // When the check returns false, registration does not start here; the two request
                // codes passed in are the ones refreshData listens for.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignup, mToBindSignup)) {
                    getShopSingupInfo();
                }


                break;
            case R.id.tv_shop_navigation: // 导航
                addrNavigation();
                break;
        }
    }

    /**
     * Describe:定位导航
     */
    private void addrNavigation() {


        if (mData == null) {
            return;
        }
        // Commas are stripped from both address parts before they are joined, e.g. city "A,B" and
        // detail "C" give address=ABC, followed by the store latitude, longitude and a platform
        // marker.
        String url = "https://app.m.jobs.example/app/job/baiduMap.html?address=" + mData.getCityAddress().replace(",", "") + mData.getDetailAddress().replaceAll(",", "") + "&latitude=" + mData.getLatitude() + "&longitude=" + mData.getLongitude()+ "&appSource=android";
        WebViewWithTitleActivity.newIntance(_mActivity, url,
                "地图", "");

    }


    /**
     * Describe: 事件
     *
     * @param value
     */

    @Subscribe
    public void refreshData(RefreshUrl value) {

        // If the user is now logged in and bound, the details are refetched so the registration
        // label and the sign-in row's click behaviour match the current account.
        switch (value.getmValue()) {
            case mToLoginSignup:
            case mToBindSignup:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignup, mToBindSignup)){
                    getShopDetails();

                }
                break;
        }


    }


    /**
     * Describe:显示门店登记成功弹框
     */
    @Subscribe
    public void showSuccess(ShopSignupSuccess success) {
        if (success == null) {
            return;
        }
        // The refetch updates the label to registered and removes the sign-in click listener; then
        // a success dialog is shown over the activity.
        getShopDetails();
        ShopSignUpSuccessFragment fragment = ShopSignUpSuccessFragment.newInstance();
        FragmentManager ft = _mActivity.getSupportFragmentManager();
        fragment.show(ft, "showsignupsuccess");
        VdsAgent.showDialogFragment(fragment,ft,"showsignupsuccess");
    }

    /**
     * 联系门店
     *
     * @param phoneNumber
     */
    private void ContactLeader(final String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        // The title shows the number, and the call is placed only from the positive button.
        builder.setTitle("拨打" + phoneNumber);
        builder.setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Without CALL_PHONE the tap only asks for the permission, and the user must press
                // call again after granting it.
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CALL_PHONE)) {
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                } else {
                    // ACTION_CALL dials without further confirmation, which is why the permission
                    // check comes first; without a SIM card a toast is shown instead.
                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
        setDiologTheme(dialog);
    }

    /**
     * Describe:门店登记
     */
    private void getShopSingupInfo() {
        // Registration needs both the coarse location permission and a stored current position; if
        // either is missing, the same settings prompt is shown and nothing is sent.
        if (!EasyPermissions.hasPermissions(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.d("TAG==", "没有权限");
            showMissingPermissionDialog();
            return;
        }

        if (TextUtils.isEmpty(ParamUtils.getLongitude()) || TextUtils.isEmpty(ParamUtils.getLatitude())) {
            Log.d("TAG==", "定位为空");
            showMissingPermissionDialog();
            return;

        }
        // The store id and coordinates come from mData, so registration cannot be sent before
        // details have loaded.
        if (mData == null) {
            return;
        }
        // The request tag "getShopSingupInfo" is the one onDestroy cancels.
        Uri.Builder builder = Uri.parse("https://api.shop-platform.example/api/platform/v1/store/toSignIn").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("resume_info_id", ParamUtils.getResumeId());
        // The store's coordinates go alongside the user's own position; the reply's
        // out-of-distance flag is checked first in the callback.
        builder.appendQueryParameter("store_id", String.valueOf(mData.getId()));
        // 门店经度纬度
        builder.appendQueryParameter("store_longitude", mData.getLongitude());
        builder.appendQueryParameter("store_latitude", mData.getLatitude());
        // 用户定位经纬度
        builder.appendQueryParameter("cur_longitude", ParamUtils.getLongitude());
        builder.appendQueryParameter("cur_latitude", ParamUtils.getLatitude());
        TaskHelper<ShopSignupJudge, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getShopSingupInfo", Request.Method.POST, ShopSignupJudge.class));
        helper.setCallback(new Callback<ShopSignupJudge, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);

            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object values) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, ShopSignupJudge data, String msg) {
                // The loading dialog is stopped before any branch, including the early return on
                // distance.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // 判断是否超出距离
                        if (data.isIsOutOfDistance()) {
                            ToastUtil("请去当前门店进行登记");
                            return;
                        }
                        // 简历是否完善
                        if (data.isIsResumePerfect()) {
                            // A complete resume goes straight to the sign-in screen, otherwise the
                            // resume form opens first with a source tag; both receive the store id
                            // and the reply.
                            start(YoulanShopSigninFragment.newInstance(String.valueOf(mData.getId()), data));
                        } else {
                            start(UserBasicResumeInfoFragment.newInstance("youlanshopdetailssignup", String.valueOf(mData.getId()), data));
                        }

                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        helper.execute();
    }
    /**
     * The dialog cannot be cancelled, so the user must pick exit or settings; exit only dismisses
     * it.
     */
    public void showMissingPermissionDialog() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle(R.string.help);
            builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限(需要位置权限)。\n\n最后点击两次后退按钮，即可返回(或手动进入手机权限设置，授予该应用位置权限后，重新进入App)。");

            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                }
            });

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    startAppSettings();
                }
            });

            mAlertDialog = builder.create();

            mAlertDialog.setCancelable(false);

        }
        // show runs on every call, whether the dialog was just built or reused from an earlier
        // prompt.
        mAlertDialog.show();
        VdsAgent.showDialog((Dialog) mAlertDialog);
        setDiologTheme(mAlertDialog);
    }

    public void startAppSettings() {
        // Opens this app's system details page, where the user can grant the location permission.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + _mActivity.getPackageName()));
        startActivity(intent);
    }

    /**
     * Opens the tapped photo in a full-screen viewer. It passes only that one image, plus the
     * banner's on-screen left, top, width and height as extras.
     */
    private class ShopDelegate implements BGABanner.Delegate<ImageView, String> {

        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            String path = mBannerList.get(position);
            List<String> images = new ArrayList<>();
            images.add(path);
            Intent intent = new Intent(_mActivity, DragPhotoActivity.class);
            int[] location = new int[2];
            mBannerShop.getLocationOnScreen(location);
            intent.putExtra("left", location[0]);
            intent.putExtra("top", location[1]);
            intent.putExtra("height", mBannerShop.getHeight());
            intent.putExtra("width", mBannerShop.getWidth());
            intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) images);
            _mActivity.startActivity(intent);
            // Zero animation resources suppress the default activity transition.
            _mActivity.overridePendingTransition(0, 0);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under the two tags used by the details fetch and the
        // registration call.
        MyVolley.cancleQueue("getShopDetails");
        MyVolley.cancleQueue("getShopSingupInfo");
    }
}
