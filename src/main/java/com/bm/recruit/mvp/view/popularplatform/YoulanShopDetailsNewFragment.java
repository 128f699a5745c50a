/*
 * Shows one store's details. It reads the store id and name from its arguments, fetches the store
 * record when the fragment lazily initializes, and fills the photo banner, text rows and sign-in
 * label from the response. Clicks on the navigation text, call row and sign-in row arrive through
 * onViewClicked. Sign-in first requires login, location permission and stored coordinates, then
 * asks the server whether the user is near enough and has a complete resume before opening one of
 * two follow-up fragments. The fetched record in mData is shared by all three click paths, which
 * stop before using the store while it is null. EventBus events after login, binding or a
 * successful sign-in trigger a fresh fetch.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门店详情
 */
public class YoulanShopDetailsNewFragment extends BaseFragment implements LocationMyaddress.locatioMyAddress {


    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreateView and cleared in
     * onDestroyView, so these views are usable only between those two calls.
     */
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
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

    /**
     * Read from the arguments in onCreate and sent as query parameters on every details fetch.
     */
    private String mStore_id; //门店id
    private String mStore_name; //门店名称

    private LocationMyaddress mLocationMyAddress; //位置服务

    private ArrayList<String> mBannerList; //轮播图
    /**
     * Store record from the last successful details fetch. It stays null until then, and each
     * click path checks it before use.
     */
    private YoulanshopData mData;

    @Bind(R.id.tv_is_signin)
    TextView mTvIsSignin; //是否已登记
    @Bind(R.id.ll_shop_signin)
    LinearLayout mLlShopSignin;

    /**
     * Overwritten by each successful fetch that carries store info.
     */
    private boolean mHasSignIn; //是否已登记
    /**
     * Request codes handed to isLoginOrBind and matched again in refreshData when a RefreshUrl
     * event carries one of them back.
     */
    private static final int mToLoginSignup = 44494001;
    private static final int mToBindSignup = 44494002; //去绑定手机

    /**
     * Built by showMissingPermissionDialog on its first call and reused on later calls.
     */
    private AlertDialog mAlertDialog;  //没有权限弹框
    private static final String PACKAGE_URL_SCHEME = "package:";


    /**
     * This is the only shown way to supply the arguments that onCreate reads. A fragment created
     * any other way has null arguments, and onCreate then fails on bundle.getString.
     */
    public static YoulanShopDetailsNewFragment newInstance(String store_id, String store_name) {

        Bundle bundle = new Bundle();
        bundle.putString("store_id", store_id);
        bundle.putString("store_name", store_name);
        YoulanShopDetailsNewFragment shopDetailsNewFragment = new YoulanShopDetailsNewFragment();
        shopDetailsNewFragment.setArguments(bundle);
        return shopDetailsNewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mStore_id = bundle.getString("store_id");
        mStore_name = bundle.getString("store_name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_youlan_shop_details_new, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView, so refreshData and showSuccess receive
        // events only while the view exists.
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
        // initBanner must run before getShopDetails because the response handler clears and
        // refills mBannerList, which initBanner creates.
        super.onLazyInitView(savedInstanceState);
        initBanner();
        getShopDetails();
        initLoacationAddress();
    }

    //初始化位置
    private void initLoacationAddress() {
        // Later calls reuse the existing locator and only restart it with initLocation. Its
        // results arrive in onSuccess and onFailue.
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }


    //初始化轮播图
    private void initBanner() {
        mBannerList = new ArrayList<>();
        // Taps go to ShopDelegate and pages are drawn by TopBannerAdapter. The list starts empty
        // and is filled when the details arrive.
        mBannerShop.setDelegate(new ShopDelegate());
        mBannerShop.setAdapter(new TopBannerAdapter<ImageView, String>());
    }


    /**
     * 获取门店详情信息
     */
    private void getShopDetails() {
        // The request is tagged getShopDetails, the same tag onDestroy cancels. Besides the store
        // id and name, it carries the user's mobile from ParamUtils.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/platform/v1/store/findStoreByParam").buildUpon();
        builder.appendQueryParameter("store_id", mStore_id);
        builder.appendQueryParameter("store_name", mStore_name);
        builder.appendQueryParameter("mobile", ParamUtils.getMobilePhone());
        Log.d("builder==", builder.toString());
        TaskHelper<YoulanShopDetailsData, String> infoTaskHelper = new TaskHelper<YoulanShopDetailsData, String>();
        infoTaskHelper.setTask(new JoneBaseRequestTask<YoulanShopDetailsData>(_mActivity, builder, "getShopDetails", 1, YoulanShopDetailsData.class));
        infoTaskHelper.setCallback(new Callback<YoulanShopDetailsData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, YoulanShopDetailsData youlanShopDetailsData, String url) {
                // Only FAIL and EXCEPTION show a toast, and only SUCESS touches the screen; any
                // other code does nothing.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // A response without store info leaves the screen unchanged, including the
                        // sign-in label.
                        if (youlanShopDetailsData.getStoreInfo() != null) {
                            mHasSignIn = youlanShopDetailsData.isHasSignIn();
                            if (mHasSignIn) {
                                mTvIsSignin.setText("已登记");
                                // When the store is already registered and a token exists, the
                                // binder's listener is removed, so later taps on the sign-in row
                                // no longer reach onViewClicked.
                                if (!TextUtils.isEmpty(ParamUtils.getToken())) { //已登录 且已经登记
                                    mLlShopSignin.setOnClickListener(null);
                                }
                            } else {
                                mTvIsSignin.setText("门店登记");
                            }
                            mData = youlanShopDetailsData.getStoreInfo();
                            if (mData != null) {
                                if (mData.getStoresPhotos() != null) { //门店照片存在
                                    String storesPhotos = mData.getStoresPhotos();
                                    if (!StringUtils.isEmpty(storesPhotos)) {
                                        // Photos come as one comma-separated string. For example,
                                        // "a.jpg,b.jpg" splits into two banner pages, while
                                        // "a.jpg" takes the else branch and gives one page. A
                                        // non-null but empty string hides and shows neither the
                                        // banner nor the placeholder.
                                        if (storesPhotos.contains(",")) { //默认用逗号分隔
                                            String[] split = storesPhotos.split(",");
                                            List<String> mimgList = Arrays.asList(split);//转成集合
                                            ViewUtils.setViewGone(mLlNoBanner);
                                            ViewUtils.setViewVisable(mBannerShop);
                                            // Clearing first keeps pages from an earlier fetch,
                                            // such as the refetch after sign-in, from piling up in
                                            // the banner.
                                            mBannerList.clear();
                                            mBannerList.addAll(mimgList);
                                            mBannerShop.setData(mBannerList, null); //轮播图
                                        } else { //只有一张照片
                                            ViewUtils.setViewGone(mLlNoBanner);
                                            ViewUtils.setViewVisable(mBannerShop);
                                            mBannerList.clear();
                                            List<String> strings = Arrays.asList(storesPhotos);
                                            mBannerList.addAll(strings);
                                            mBannerShop.setData(mBannerList, null); //轮播图
                                        }
                                    }
                                } else { //未找到轮播图
                                    ViewUtils.setViewGone(mBannerShop);
                                    ViewUtils.setViewVisable(mLlNoBanner);
                                }

                                // Labels for hours and phone are prefixed here; the two address
                                // parts are shown as returned.
                                mTvShopName.setText(mData.getName()); //名称
                                mTvShopTime.setText("营业时间：" + mData.getBusinessHours()); //营业时间
                                mTvShopPhone.setText("电话：" + mData.getResponsibleMobile()); //电话
                                mTvShopAddr.setText(mData.getCityAddress()); //区域地址
                                mTvShopAddrDetails.setText(mData.getDetailAddress()); //详细地址
                            } else {
                                ViewUtils.setViewGone(mBannerShop);
                                ViewUtils.setViewVisable(mLlNoBanner);
                            }
                        }
                        break;
                }
            }
        });
        infoTaskHelper.execute();
    }


    @OnClick({R.id.ll_call_shop, R.id.ll_shop_signin, R.id.tv_shop_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击导航
            case R.id.tv_shop_navigation:
                addrNavigation();
                break;
            case R.id.ll_call_shop: //联系电话
                if (mData != null) {
                    String phone = mData.getResponsibleMobile();
                    ContactLeader(phone);
                }
                break;
            case R.id.ll_shop_signin: //门店登记

                // isFastDoubleClick adds a second guard on top of the binder's debouncing. When
                // isLoginOrBind returns false, no request is made here; the two request codes let
                // refreshData carry on once a matching RefreshUrl event arrives.
                if (!CommonUtil.isFastDoubleClick()) { //防止快速点击
                    boolean loginOrBind = IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignup, mToBindSignup); //没有登录 则去登陆

                    if (loginOrBind) { //已登录 则调登记接口
                        getShopSingupInfo();
                    }
                }
                break;
        }
    }


    /**
     * 点击导航
     */
    private void addrNavigation() {

        // Commas are stripped from both address parts before joining them; for example, "A,B" and
        // "C,D" become "ABCD". That text and the store's coordinates then go into the map page,
        // which opens in the in-app web view.
        if (mData == null) {
            return;
        }
        String address = mData.getCityAddress().replace(",", "")
                + mData.getDetailAddress().replaceAll(",", "");

        String url = "https://app.m.jobs.example/app/job/baiduMap.html?address=" + address + "&latitude=" + mData.getLatitude() + "&longitude=" + mData.getLongitude() + "&appSource=android";
        WebViewWithTitleActivity.newIntance(_mActivity, url, "地图", "");
    }

    //登录或绑定后刷新页面重新请求数据
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Both codes lead to the same check. If the user is now logged in and bound, the details
        // are fetched again, which also updates the sign-in label.
        switch (refreshUrl.getmValue()) {
            case mToLoginSignup:
            case mToBindSignup: //绑定和登录一样
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignup, mToBindSignup)) { //已经登录
                    //登录成功重新刷新数据
                    getShopDetails();
                }
                break;
        }
    }

    //门店登记成功
    @Subscribe
    public void showSuccess(ShopSignupSuccess shopSignupSuccess) {

        // The details are refetched so the label can switch to registered, and the success dialog
        // is then shown under the tag showsignupsuccess.
        if (shopSignupSuccess == null) {
            return;
        }

        //登记成功刷新门店详情
        getShopDetails();

        ShopSignUpSuccessFragment shopSignUpSuccessFragment = ShopSignUpSuccessFragment.newInstance();
        FragmentManager manager = _mActivity.getSupportFragmentManager();
        shopSignUpSuccessFragment.show(manager, "showsignupsuccess");
    }


    /**
     * A call starts only from the positive button, and only when CALL_PHONE is already granted and
     * a SIM card is present. When the permission is missing, it is requested instead, and the user
     * must tap again after granting it.
     */
    private void ContactLeader(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);

        builder.setTitle("拨打" + phone);
        builder.setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                boolean b = PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CALL_PHONE);
                if (b) {   //缺少权限
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                } else {  //不缺少权限
                    //判断是否有SIM卡
                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    } else {
                        Toast.makeText(_mActivity, Res.getString(R.string.nosim),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        setDiologTheme(dialog);
    }


    /**
     * 调待登记接口 判断是否在门店范围内及简历是否完善
     */
    private void getShopSingupInfo() {


        //判断是否获取定位权限
        boolean hasPermissions = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Checks run in a fixed order: coarse location permission, then stored coordinates, then
        // the store record. The first two failures show the same settings dialog, while a null
        // store returns silently.
        if (!hasPermissions) {
            Log.d("TAG==", "没有权限");
            showMissingPermissionDialog();
            return;
        }

        //定位的经纬度为空 则提示下定位
        if (TextUtils.isEmpty(ParamUtils.getLongitude()) || TextUtils.isEmpty(ParamUtils.getLatitude())) {
            Log.d("TAG==", "定位为空");
            showMissingPermissionDialog();
            return;
        }

        if (mData == null) {
            return;
        }
        // Sends both the store's and the user's current coordinates so the server can judge the
        // distance. The tag getShopSingupInfo matches the one onDestroy cancels.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/platform/v1/store/toSignIn").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("resume_info_id", ParamUtils.getResumeId());
        builder.appendQueryParameter("store_id", String.valueOf(mData.getId()));  //门店id (必要)
        builder.appendQueryParameter("store_longitude", mData.getLongitude()); //门店经度
        builder.appendQueryParameter("store_latitude", mData.getLatitude());  //门店纬度
        builder.appendQueryParameter("cur_longitude", ParamUtils.getLongitude());  //当前位置经度
        builder.appendQueryParameter("cur_latitude", ParamUtils.getLatitude());   //当前位置纬度

        TaskHelper<ShopSignupJudge, String> infoTaskHelper = new TaskHelper<ShopSignupJudge, String>();
        infoTaskHelper.setTask(new JoneBaseRequestTask<ShopSignupJudge>(_mActivity, builder, "getShopSingupInfo", 1, ShopSignupJudge.class));
        infoTaskHelper.setCallback(new Callback<ShopSignupJudge, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, ShopSignupJudge result, String url) {
                // The loading dialog opened in onPreExecute is closed before the code is examined,
                // so it also closes on failure.
                CustomProgressDialog.stopLoading(); //隐藏网络请求弹框

                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:

                        // The distance check comes first, so a store out of range stops here
                        // whatever the resume state. Otherwise, a complete resume goes to the
                        // sign-in fragment and an incomplete one goes to the basic resume form,
                        // each given the store id and this result.
                        if (result.isIsOutOfDistance()) { //不在门店范围内
                            Toast.makeText(_mActivity, "请去当前门店进行登记", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.isIsResumePerfect()) { //简历已完善(去登记)
                            start(YoulanShopSigninFragment.newInstance(String.valueOf(mData.getId()), result));
                        } else { //简历未完善（去传基础简历）
                            start(UserBasicResumeInfoFragment.newInstance("youlanshopdetailssignup", String.valueOf(mData.getId()), result));
                        }
                        break;
                }
            }
        });
        infoTaskHelper.execute();
    }

    /**
     * 显示提示定位权限
     */
    public void showMissingPermissionDialog() {
        // Non-cancelable, so only the two buttons close it. The empty 退出 handler still dismisses
        // the dialog, since AlertDialog buttons dismiss by default.
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle(R.string.help);
            builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限(需要位置权限)。\n\n最后点击两次后退按钮，即可返回(或手动进入手机权限设置，授予该应用位置权限后，重新进入App)。");
            // 拒绝, 关闭弹框
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startAppSettings();
                }
            });
            mAlertDialog = builder.create();
            mAlertDialog.setCancelable(false);
        }
        mAlertDialog.show();
        setDiologTheme(mAlertDialog);
    }


    //设置打开权限
    public void startAppSettings() {
        // Opens this app's own details page in system settings, addressed by a URI made of the
        // package: prefix and the package name.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + _mActivity.getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tags must match those passed to JoneBaseRequestTask in getShopDetails and
        // getShopSingupInfo, or the matching requests are not cancelled.
        MyVolley.cancleQueue("getShopDetails");
        MyVolley.cancleQueue("getShopSingupInfo");
    }

    /**
     * Opens the tapped photo alone in DragPhotoActivity, passing the banner's on-screen left, top,
     * width and height. position indexes mBannerList, the same list given to setData.
     * overridePendingTransition(0, 0) drops the default window animation.
     */
    private class ShopDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

            String msg = mBannerList.get(position);

            List<String> data = new ArrayList<>();
            data.add(msg);
            Intent mIntent = new Intent(_mActivity, DragPhotoActivity.class);
            int[] location = new int[2];
            mBannerShop.getLocationOnScreen(location);
            mIntent.putExtra("left", location[0]);
            mIntent.putExtra("top", location[1]);
            mIntent.putExtra("height", mBannerShop.getHeight());
            mIntent.putExtra("width", mBannerShop.getWidth());
            mIntent.putStringArrayListExtra("IMGURL", (ArrayList<String>) data);
            _mActivity.startActivity(mIntent);
            _mActivity.overridePendingTransition(0, 0);
        }
    }

    /**
     * These location callbacks are required by LocationMyaddress.locatioMyAddress but ignore their
     * results; sign-in reads coordinates from ParamUtils instead.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailue(String msg) {

    }
}
