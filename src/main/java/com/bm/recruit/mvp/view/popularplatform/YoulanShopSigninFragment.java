/*
 * Store sign-in screen: it fills two pickers from the ShopSignupJudge in the arguments, lets the
 * user add one photo that uploads in the background, loads the user's default resume, then posts a
 * sign-in request built from that resume, the typed name, the picked keys and the uploaded image
 * URL. Arguments are read in onCreate, views are bound in onCreateView, and the pickers, photo
 * list and resume request are set up in onLazyInitView, in that order. Photo state is split
 * between mList (shown items) and mPicList (uploaded URLs), which are kept in step by index.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeSkillPhotoAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.data.ShopSignupSuccess;
import com.bm.recruit.mvp.model.enties.platform.ShopSignUpRequestResult;
import com.bm.recruit.mvp.model.enties.platform.ShopSignupJudge;
import com.bm.recruit.mvp.model.enties.userresume.ResumeInfo;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.GetUserResumeInfosTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.UserResumeSkillPhotoDetailFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.PermissionsUtil;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门店签到Table
 */
public class YoulanShopSigninFragment extends BaseFragment {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_arrive_reason)
    TextView mTvArriveReason;
    @Bind(R.id.tv_receptionist_name)
    TextView mTvReceptionistName;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.rv_add_photos)
    RecyclerView mRvAddPhotos;
    @Bind(R.id.ll_signin_reason)
    LinearLayout mLlSigninReason;
    @Bind(R.id.imageView11)
    ImageView mImageView11;
    @Bind(R.id.ll_receptionist_name)
    LinearLayout mLlReceptionistName;
    @Bind(R.id.tv_save)
    TextView mTvSave;

    /**
     * Deserialized from the arguments in onCreate; supplies the arrive-reason and receiver
     * options.
     */
    private ShopSignupJudge mShopsignupjudge;
    private OptionsPickerView mPvReceivers;
    private OptionsPickerView mPvArriveReasons;
    /**
     * Holds only the result of the latest gallery pick; it is cleared on each successful pick.
     */
    private List<PhotoInfo> mPhotoList;
    private UserResumeSkillPhotoAdapter mPhotoAdapter;
    private View mFootView;
    /**
     * Local path of the picked photo that is handed to the upload thread.
     */
    private String img_path;
    /**
     * Scratch string reused both for a single uploaded image URL and for the comma-joined imgUrl
     * parameter.
     */
    private String url;
    /**
     * Remote URLs of photos whose upload succeeded; saving is refused while it is empty.
     */
    private List<String> mPicList;
    /**
     * Temp path whose file name becomes the remote file name after upload.
     */
    private String saveImagePath;
    /**
     * Items shown by the photo adapter; the footer opens the gallery only while this is empty, so
     * it holds one photo at most.
     */
    private ArrayList<PhotoInfo> mList;
    /**
     * Index of the last tapped photo, used when a delete event arrives.
     */
    private int mPosition;
    private String mBeFrom;
    private TaskHelper<UserResumeInfos, String> getUserResumeInfoHelper;
    /**
     * Null until the resume request succeeds; a save attempt does nothing while it is null.
     */
    private ResumeInfo mResumeInfo;
    private String mArriveReason;
    private String mReceptionistName;
    private String mFullName;
    private String mStore_id;
    /**
     * Keys sent to the server; they stay empty strings until a picker option is chosen.
     */
    private String mArriveReasonKey = "";
    private String mReceptionistKey = "";
    private ArrayList<String> mListArriveReason;

    /**
     * Without a befrom argument, onCreate reads mBeFrom as null.
     */
    public static YoulanShopSigninFragment newInstance(String store_id,ShopSignupJudge shopsignupjudge) {
        YoulanShopSigninFragment fragment = new YoulanShopSigninFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopsignupjudge", shopsignupjudge);
        bundle.putString("store_id", store_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static YoulanShopSigninFragment newInstance(String befrom,String store_id,ShopSignupJudge shopsignupjudge) {
        YoulanShopSigninFragment fragment = new YoulanShopSigninFragment();
        Bundle bundle = new Bundle();
        bundle.putString("befrom",befrom);
        bundle.putSerializable("shopsignupjudge", shopsignupjudge);
        bundle.putString("store_id", store_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created through one of the
        // newInstance methods.
        mShopsignupjudge = (ShopSignupJudge) getArguments().getSerializable("shopsignupjudge");
        mBeFrom = getArguments().getString("befrom");
        mStore_id = getArguments().getString("store_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youlan_shop_signin, container, false);
        // The footer is inflated with no parent; initRecycleView later attaches it to the adapter
        // as the add-photo button.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_add_skill_photo, null);
        ButterKnife.bind(this, view);
        // Registered here but unregistered in onDestroy, so events can still arrive after
        // onDestroyView has unbound the views.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters: initPvView reads mShopsignupjudge from onCreate, and initRecycleView
        // needs mFootView and the bound views from onCreateView.
        initToolbar();
        initPvView();
        initRecycleView();
        //获取用户信息
        getUserResumeInfo();
    }

    private void initRecycleView() {
        mPhotoList = new ArrayList<>();
        mPicList = new ArrayList<>();
        mList = new ArrayList<>();
        // The adapter shares mList, so changes to mList appear after notifyDataSetChanged.
        mPhotoAdapter = new UserResumeSkillPhotoAdapter(_mActivity,mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(false);
        mRvAddPhotos.setLayoutManager(layoutManager);
        mRvAddPhotos.setAdapter(mPhotoAdapter);

        mPhotoAdapter.addFooter(mFootView);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出手机打开相机Table
                if (PermissionsUtil.lacksPermission(_mActivity,Manifest.permission.CAMERA)){
                    PermissionsUtil.checkPermissions(_mActivity,Manifest.permission.CAMERA);
                }else{
                    // The gallery opens only while no photo is shown (request code 1000), and its
                    // results arrive in mOnHanlderResultCallback.
                    if (mList.size() < 1){
                        mFootView.setVisibility(View.VISIBLE);
                        GalleryFinal.openGallerySingle(1000, mOnHanlderResultCallback);
                    }else{
                        mFootView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        //添加点击事件
        mPhotoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                // Rapid double taps are ignored; the tapped index is remembered so that a later
                // delete event removes the right photo.
                if (!CommonUtil.isFastDoubleClick()){
                    mPosition = position;
                    start(UserResumeSkillPhotoDetailFragment.newInstance("","",mPhotoAdapter.getmList().get(position).getPhotoPath(),true));
                }

            }
        });
    }

    /**
     * 初始化pickerview
     */
    private void initPvView() {
        List<ShopSignupJudge.ArriveReasonsBean> arriveReasons = mShopsignupjudge.getArriveReasons();
        // With no reasons the method returns before the receiver picker is built as well, leaving
        // both pickers null; onViewClicked checks for that.
        if(arriveReasons == null || arriveReasons.size() <= 0)
            return;

        List<String> list_arriveReason = new ArrayList<>();
        List<String> listArriveReasonKey = new ArrayList<>();
        // Names and keys are collected in parallel, so a picked index maps to the same entry in
        // both; for example, option 2 shows name 2 and stores key 2.
        for (int i = 0; i < arriveReasons.size(); i++) {
            list_arriveReason.add(arriveReasons.get(i).getName());
            listArriveReasonKey.add(arriveReasons.get(i).getKey());
        }

        mPvArriveReasons = new OptionsPickerView(_mActivity);
        mListArriveReason = new ArrayList<>(list_arriveReason);
        mPvArriveReasons.setPicker(mListArriveReason);//添加数据
        mPvArriveReasons.setCyclic(false);
        //设置选择的三级单位
        mPvArriveReasons.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    // mTvArriveReason is null after unbind, so a selection made after the view is
                    // gone changes nothing.
                    if (mTvArriveReason != null) {
                        mTvArriveReason.setText(mListArriveReason.get(options1));
                        mArriveReasonKey = listArriveReasonKey.get(options1);
                    }
                } catch (Exception e) {
                }

            }
        });


        //接待人名称集合
        ArrayList<String> list_receptionist_name = new ArrayList<>();
        ArrayList<String> listReceptionistKey = new ArrayList<>();
        List<ShopSignupJudge.ReceiversBean> receivers = mShopsignupjudge.getReceivers();
        if(receivers == null || receivers.size() <= 0)
            return;

        for (int i = 0; i < receivers.size(); i++) {
            ShopSignupJudge.ReceiversBean receiversBean = receivers.get(i);
            list_receptionist_name.add(receiversBean.getUserName());
            // User ids are kept as strings and later sent as receiveStaffId.
            listReceptionistKey.add(String.valueOf(receiversBean.getUserId()));
        }
        mPvReceivers = new OptionsPickerView(_mActivity);
        mPvReceivers.setPicker(list_receptionist_name);//添加数据
        mPvReceivers.setCyclic(false);
        //设置选择的三级单位
        mPvReceivers.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (mTvReceptionistName != null) {
                    mTvReceptionistName.setText(list_receptionist_name.get(options1));
                    mReceptionistKey = listReceptionistKey.get(options1);
                }
            }
        });
    }

    private void initToolbar() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a pending sign-in request; the tag matches the one given to JoneBaseRequestTask
        // in saveSginUpInfo.
        MyVolley.cancleQueue("saveSginUpInfo");
    }

    @OnClick({R.id.ll_signin_reason, R.id.ll_receptionist_name, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_signin_reason:
                // Each picker may be null when the judge had no reasons or no receivers.
                if(mPvArriveReasons != null)
                    mPvArriveReasons.show();
                break;
            case R.id.ll_receptionist_name:
                if(mPvReceivers != null)
                    mPvReceivers.show();
                break;
            case R.id.tv_save:
                hideSoftInput();
                saveSginUpInfo();
                break;
        }
    }

    private void saveSginUpInfo() {
        // Checks run in the order name, reason, receptionist, photo; the first failure shows its
        // toast and stops the save.
        mArriveReason = mTvArriveReason.getText().toString().trim();
        mReceptionistName = mTvReceptionistName.getText().toString().trim();
        mFullName = mEtName.getText().toString().trim();
        // A true result from checkRealName is treated as an unacceptable name.
        if (StringUtils.checkRealName(mFullName)){
            Toast.makeText(_mActivity, Res.getString(R.string.please_write_real_name),Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mArriveReason)){
            Toast.makeText(_mActivity, Res.getString(R.string.please_choice_arrive_reason),Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReceptionistName)){
            Toast.makeText(_mActivity, Res.getString(R.string.please_write_receptionist_name),Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPicList == null || mPicList.size() <= 0){
            Toast.makeText(_mActivity, Res.getString(R.string.please_write_personal_photo),Toast.LENGTH_SHORT).show();
            return;
        }
        // If the resume has not loaded yet, the save ends here with no message.
        if( mResumeInfo == null)
            return;

        //保存签到信息
        String url = "https://api.jobsite.example/api/platform/v1/store/signIn";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("mobile", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("resume_info_id", mResumeInfo.getId());
        builder.appendQueryParameter("yl_user_id", mResumeInfo.getYlUserId());

        //拼接已上传的图片地址
        YoulanShopSigninFragment.this.url="";
        if (!mPicList.isEmpty()){
            //以逗号分隔
            for (int i = 0; i < mPicList.size(); i++) {
                if (i == mPicList.size()-1){
                    YoulanShopSigninFragment.this.url += mPicList.get(i);
                }else{
                    YoulanShopSigninFragment.this.url += mPicList.get(i)+",";
                }
            }
        }
        builder.appendQueryParameter("avatar",mResumeInfo.getAvatar());
        builder.appendQueryParameter("full_name", mFullName);
        builder.appendQueryParameter("gender", mResumeInfo.getGender());
        builder.appendQueryParameter("birth_year", mResumeInfo.getBirthYear());
        builder.appendQueryParameter("birth_month", mResumeInfo.getBirthMonth());
        builder.appendQueryParameter("birth_day", mResumeInfo.getBirthDay());
        builder.appendQueryParameter("nation", mResumeInfo.getNation());
        builder.appendQueryParameter("marital_status", mResumeInfo.getMaritalStatus());

        // Region ids are appended only when non-empty, while names are always appended; the
        // present-place block below follows the same rule.
        if (!TextUtils.isEmpty(mResumeInfo.getRegisteredPlace().getProvinceId())) {
            builder.appendQueryParameter("reg_province_id", mResumeInfo.getRegisteredPlace().getProvinceId());
        }
        builder.appendQueryParameter("reg_province_name", mResumeInfo.getRegisteredPlace().getProvinceName());
        if (!TextUtils.isEmpty(mResumeInfo.getRegisteredPlace().getCityId())) {
            builder.appendQueryParameter("reg_city_id", mResumeInfo.getRegisteredPlace().getCityId());
        }
        builder.appendQueryParameter("reg_city_name", mResumeInfo.getRegisteredPlace().getCityName());
        if (!TextUtils.isEmpty(mResumeInfo.getRegisteredPlace().getAreaId())) {
            builder.appendQueryParameter("reg_area_id", mResumeInfo.getRegisteredPlace().getAreaId());
        }
        builder.appendQueryParameter("reg_area_name", mResumeInfo.getRegisteredPlace().getAreaName());

        if (!TextUtils.isEmpty(mResumeInfo.getPresentPlace().getProvinceId())) {
            builder.appendQueryParameter("place_province_id", mResumeInfo.getPresentPlace().getProvinceId());
        }
        builder.appendQueryParameter("place_province_name", mResumeInfo.getPresentPlace().getProvinceName());
        if (!TextUtils.isEmpty(mResumeInfo.getPresentPlace().getCityId())) {
            builder.appendQueryParameter("place_city_id", mResumeInfo.getPresentPlace().getCityId());
        }
        builder.appendQueryParameter("place_city_name", mResumeInfo.getPresentPlace().getCityName());
        if (!TextUtils.isEmpty(mResumeInfo.getPresentPlace().getAreaId())) {
            builder.appendQueryParameter("place_area_id", mResumeInfo.getPresentPlace().getAreaId());
        }
        builder.appendQueryParameter("place_area_name", mResumeInfo.getPresentPlace().getAreaName());
        builder.appendQueryParameter("special_matter", mResumeInfo.getSpecialMatter());
        builder.appendQueryParameter("id_card", mResumeInfo.getIdCard());
        builder.appendQueryParameter("storeId", mStore_id);
        // Picker keys are sent rather than the displayed text; validation checks only the text
        // views, so these are whatever the pickers last set.
        builder.appendQueryParameter("arrivalReason", mArriveReasonKey);
        builder.appendQueryParameter("receiveStaffId", mReceptionistKey);
        builder.appendQueryParameter("imgUrl", YoulanShopSigninFragment.this.url);
        Log.d("builder==",builder.toString());

        TaskHelper<ShopSignUpRequestResult, String> saveSginUpInfoHelper = new TaskHelper();
        // The tag "saveSginUpInfo" is what lets onDestroyView cancel this request.
        saveSginUpInfoHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "saveSginUpInfo", Request.Method.POST, ShopSignUpRequestResult.class));
        saveSginUpInfoHelper.setCallback(new Callback<ShopSignUpRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onPostExecute(Code code, Exception e, ShopSignUpRequestResult result, String allUrl) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    // On a transport success the screen closes whether or not the status is
                    // "success"; only "success" posts ShopSignupSuccess to other subscribers.
                    case SUCESS:
                        if (result.getStatus().equals("success"))
                            EventBus.getDefault().post(new ShopSignupSuccess());
                        else
                            Toast.makeText(_mActivity, Res.getString(R.string.commit_fail), Toast.LENGTH_SHORT).show();
                        _mActivity.onBackPressed();
                        break;
                    case FAIL:
                    // Failure and exception keep the screen open with the entered data, so the
                    // user can tap save again.
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int cp, long total, long max, Object o) {

            }
        });
        saveSginUpInfoHelper.execute();
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The loading dialog stays up until the upload callback reports success or failure.
            CustomProgressDialog.showLoading(_mActivity, false);
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                // A new temp path is taken for each pick; its file name becomes the uploaded
                // file's name.
                saveImagePath = PictureUtil.getTempUri().getPath();

                img_path = mPhotoList.get(0).getPhotoPath();

            }
            mList.addAll(mPhotoList);
            mPhotoAdapter.notifyDataSetChanged();
            // Hiding the footer as soon as a photo is shown keeps the screen to a single photo.
            if (mList.size() >= 1){
                mFootView.setVisibility(View.GONE);
            }
            // The remote directory is the fixed prefix plus the current date string, and both
            // local paths go to the thread; its callbacks run their work through enqueueAction.
            PicPostFtpThread thread2 = new PicPostFtpThread(_mActivity,"o/img/article/yyyymm/" + DateUtils.getDateString(),img_path,saveImagePath);
            thread2.setUploadSucess(new PicPostFtpThread.uploadSucess() {
                @Override
                public void uploadSucess() {
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            YoulanShopSigninFragment.this.url="";
                            // The URL repeats the upload's date-string directory and the file name
                            // of saveImagePath with .jpg; appended to mPicList, it takes the same
                            // index as the photo's entry in mList.
                            YoulanShopSigninFragment.this.url = "https://img.jobsite.example/o/img/article/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg";
                            mPicList.add(YoulanShopSigninFragment.this.url);
                            CustomProgressDialog.stopLoading();
                        }
                    });
                }

                @Override
                public void upLoadFailued() {
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressDialog.stopLoading();
                            // The failed photo never joined mPicList, so only its entry in mList
                            // is removed and the footer is shown again for another pick.
                            mList.removeAll(mPhotoList);
                            mFootView.setVisibility(View.VISIBLE);
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            thread2.start();
            Log.d("usersavePath111==",saveImagePath+"   "+img_path);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(_mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    @Subscribe
    public void changeUserResume(ChangeUserResume resume){
        // Only events of this type are handled; any other type is ignored.
        if (resume.getmTytpe() == 13434){
            //删除的是第几个
            if (mList.size() > mPosition){
                mList.remove(mPosition);
            }
            if (mPicList.size() > mPosition){
                mPicList.remove(mPosition);
            }
            // Shows the footer again so another photo can be picked.
            mFootView.setVisibility(View.VISIBLE);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserResumeInfo() {
        getUserResumeInfoHelper = new TaskHelper<>();
        String url = "https://api.jobsite.example/api/v8/resume/defaultResume";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        String appkey = "YOUR_APP_KEY";
        // The token comes from shared preferences and the client id from the device.
        String token = AbSharedUtil.getString(_mActivity, "token");
        String clientid = UserUtils.getDeviceIds(_mActivity);

        builder.appendQueryParameter("appkey", appkey);
        builder.appendQueryParameter("token", token);
        builder.appendQueryParameter("client_id", clientid);
        Log.d("url===", url);
        getUserResumeInfoHelper.setTask(new GetUserResumeInfosTask(_mActivity, builder));
        getUserResumeInfoHelper.setCallback(new Callback<UserResumeInfos, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, UserResumeInfos result, String allUrl) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Only a success stores the resume; otherwise mResumeInfo stays null and
                        // saving stays blocked.
                        mResumeInfo = result.getResume();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int cp, long total, long max, Object o) {
            }
        });
        getUserResumeInfoHelper.execute();
    }
}
