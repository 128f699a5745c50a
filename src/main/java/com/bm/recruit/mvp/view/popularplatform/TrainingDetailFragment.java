/*
 * Shows the detail page of a training offer: it loads training data the first time the page
 * becomes visible after lazy init, fills the text views from the first returned item, and handles
 * close and sign-up taps. onCreateView binds the views and registers with EventBus; onDestroyView
 * undoes both and cancels requests tagged "getTrainingDetail". The getUserInfo flag links
 * onLazyInitView, onSupportVisible and the RefreshUrl subscriber, so each arming runs one request.
 * isNeedShowDialog, set by the same event, makes the next successful load go on to toPageButtonIn.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.TrainingInfo;
import com.bm.recruit.mvp.model.enties.platform.TrainingProfessional;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.DragPhotoActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/****
 *  培训主页
 */
public class TrainingDetailFragment extends BaseFragment {

    /**
     * These fields are filled by the generated binder in onCreateView and nulled in onDestroyView,
     * so they are valid only between those calls.
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_training_adv)
    ImageView iv_training_adv;
    @Bind(R.id.tv_training_school)
    TextView tv_training_school;
    @Bind(R.id.tv_training_position)
    TextView tv_training_position;
    @Bind(R.id.tv_training_time)
    TextView tv_training_time;
    @Bind(R.id.tv_training_title)
    TextView tv_training_title;

    @Bind(R.id.tv_current_prices)
    TextView tv_current_prices;
    @Bind(R.id.tv_old_prices)
    TextView tv_old_prices;

    @Bind(R.id.iv_01)
    ImageView iv_01;
    @Bind(R.id.iv_02)
    ImageView iv_02;
    @Bind(R.id.iv_03)
    ImageView iv_03;

    @Bind(R.id.iv_big_desc)
    ImageView iv_big_desc;

    @Bind(R.id.tv_bottom_old_prices)
    TextView tv_bottom_old_prices;

    @Bind(R.id.tv_button_in)
    TextView tv_button_in;

    /**
     * Builds the fragment without an arguments bundle; its content comes only from the network
     * request.
     */
    public static TrainingDetailFragment newInstance() {
        return new TrainingDetailFragment();
    }

    /**
     * Holds the first item of the last successful response, and stays null until then.
     */
    private TrainingInfo trainingInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView; EventBus rejects a second register of the same
        // subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        // Arms the one-shot load: onSupportVisible sees the flag, clears it and calls
        // getTrainingDetail.
        getUserInfo = true;

    }

    private void setDetail() {

        // Runs after every successful load, even when the list was empty; trainingInfo then keeps
        // its earlier value, or stays null and nothing is filled.
        if (trainingInfo == null) return;
        tv_training_school.setText(trainingInfo.getSchool());
        tv_training_position.setText(trainingInfo.getPositionn());
        tv_training_time.setText(trainingInfo.getGuige());
        tv_training_title.setText(trainingInfo.getDesc());
        tv_current_prices.setText(trainingInfo.getCurrentPrices());
        tv_old_prices.setText(trainingInfo.getOldPrices());
        tv_old_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tv_bottom_old_prices.setText(trainingInfo.getOldPrices());
    }

    private void initView() {

        tv_title.setText(Res.getString(R.string.training_home_title));  //职业培训

    }

    @OnClick({R.id.fl_close, R.id.tv_button_in})
    @Instrumented
    public void onClick(View view) {
        // The click is recorded for GrowingIO before the fast-click check, so dropped double taps
        // are recorded too.
        VdsAgent.onClick(this, view);
        // A second tap inside the CommonUtils fast-click window returns here, on top of the
        // binder's own debouncing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close://  关闭


                // Closing is handed to the host activity's back handling.
                _mActivity.onBackPressed();
                break;
            case R.id.iv_03:
                //  查看大图


                List<String> urls = new ArrayList<>();
                urls.add("");
                Intent intent = new Intent(_mActivity, DragPhotoActivity.class);
                intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) urls);
                startActivity(intent);
                _mActivity.overridePendingTransition(0, 0);

                break;

            case R.id.tv_button_in  :

                toPageButtonIn();
                break;
        }
    }

    /**
     * A RefreshUrl value equal to this re-arms loading; mToBindTraining holds the same value, so
     * both checks in refreshUrl match the same events.
     */
    private int mToLoginTraining = 50052; // 登陆职业培训
    private int mToBindTraining = mToLoginTraining; // 绑定手机职业培训

    private  boolean getUserInfo;                 //       防止多次加载  标记
    /**
     * Set only by refreshUrl and cleared once a successful load uses it.
     */
    private  boolean isNeedShowDialog;        //    false  不显示   true 显示

    /**
     *  获取 职业培训页面详细
     */
    private void getTrainingDetail() {

        TaskHelper<TrainingProfessional, String> helper = new TaskHelper<TrainingProfessional, String>();
        String url = "";
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // Token and device id are read at call time, so a load after a new login sends the new
        // token.
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        LogJoneUtil.d("url==getTrainingDetail>", uriBuilder.toString());
        // The tag "getTrainingDetail" is the key onDestroyView passes to MyVolley.cancleQueue.
        helper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "getTrainingDetail", Request.Method.GET, TrainingProfessional.class));
        helper.setCallback(new Callback<TrainingProfessional, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object info) {

            }

            @Override
            public void onPostExecute(Code code, Exception except, TrainingProfessional bean, String errMsg) {
                // The dialog shown in onPreExecute is stopped here for every result code.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // These early returns leave the display and isNeedShowDialog unchanged, so
                        // a pending sign-up still runs after a later successful load.
                        if (bean == null || bean.data == null) {
                            return;
                        }
                        // The server status must equal the text of R.string.sucess exactly.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), bean.status)) {
                            return;
                        }
                        // Only the first item is used; for a list of three items, item 0 is shown.
                        if (!bean.data.isEmpty()) trainingInfo = bean.data.get(0);
                        setDetail();
                        if (isNeedShowDialog) {
                            // Cleared before calling toPageButtonIn, so each event leads to one
                            // follow-on.
                            isNeedShowDialog = false;
                            toPageButtonIn();
                        }

                        break;

                    // FAIL and EXCEPTION share one network-failure toast; any other code only
                    // closes the dialog.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if(getUserInfo) {
            // Clearing the flag first means later visibility changes do not reload until
            // refreshUrl or onLazyInitView sets it again.
            getUserInfo = false;
            getTrainingDetail();  //  获取 职业培训页面详细
        }

    }

    //-------------------------------------------
//    EventBus方法区
    @Subscribe
    public void refreshUrl(RefreshUrl event) {
        if (event == null) {
            return;
        }
        //登录
        if (event.getmValue() == mToLoginTraining || event.getmValue() == mToBindTraining) {
            // This only re-arms loading; the request itself runs on the next onSupportVisible.
            getUserInfo = true;
            isNeedShowDialog = true;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Cancels requests queued under the tag set in getTrainingDetail.
        MyVolley.cancleQueue("getTrainingDetail");
    }

    private void toPageButtonIn() {


    }
}
